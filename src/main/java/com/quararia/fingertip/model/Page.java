/*
 * One page of results: a long total, this page's list of T and its page number, all read-only.
 */
package com.quararia.fingertip.model;

import java.util.List;

public class Page<T> {
    private long total;
    private List<T> list;
    private int pageNum;

    public long getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }
}
