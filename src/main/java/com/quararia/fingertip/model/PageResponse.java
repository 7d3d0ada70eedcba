/*
 * A BaseResponse whose data is a list of T, with a long total alongside it.
 */
package com.quararia.fingertip.model;

import java.util.List;

public class PageResponse<T> extends BaseResponse<List<T>> {
    private long total;

    public long getTotal() {
        return total;
    }
}
