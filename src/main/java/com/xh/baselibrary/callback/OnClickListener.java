/*
 * Callback that passes a clicked item of type T to the listener.
 */
package com.xh.baselibrary.callback;

public interface OnClickListener<T> {
    void onItemClick(T t);
}
