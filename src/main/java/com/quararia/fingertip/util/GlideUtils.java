/*
 * Builds Glide options that show one drawable while loading and another on failure.
 */
package com.quararia.fingertip.util;

import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static RequestOptions newRequestOptions(int placeholderResId, int errorResId) {
        return new RequestOptions().placeholder(placeholderResId).error(errorResId);
    }
}
