package com.quararia.fingertip.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * CommonAdapter with paging: page 1 replaces the rows, any other page is appended.
 */
public abstract class CustomAdapter<T> extends CommonAdapter<T> {

    public CustomAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    public void refresh(int page, List<T> datas) {
        if (page != 1) {
            loadMore(datas);
            return;
        }
        // Copied first: a caller may hand back the very list this adapter holds.
        List<T> rows = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        getDatas().clear();
        getDatas().addAll(rows);
        notifyDataSetChanged();
    }

    public void loadMore(List<T> datas) {
        if (datas != null) {
            getDatas().addAll(datas);
        }
        notifyDataSetChanged();
    }
}
