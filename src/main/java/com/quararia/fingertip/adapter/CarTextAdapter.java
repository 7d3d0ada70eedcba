/*
 * A generic list whose two labels come from functions the caller supplies, so one layout serves
 * several item types. The note function may be null, and then the note stays empty. Row taps and
 * note taps go to separate listeners.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;

import com.quararia.fingertip.R;
import com.xh.baselibrary.callback.OnClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row of text per item with a note on its right; taps on the row and on the note are reported.
 */
public class CarTextAdapter<T> extends CustomAdapter<T> {

    public interface Text<T> {
        String of(T item);
    }

    private final Text<T> name;
    private final Text<T> note;
    private OnClickListener<T> onClickListener;
    private OnClickListener<T> onNoteClickListener;

    public CarTextAdapter(Context context, List<T> datas, Text<T> name, Text<T> note) {
        super(context, R.layout.item_car_text, datas);
        this.name = name;
        this.note = note;
    }

    @Override
    protected void convert(ViewHolder holder, T item, int position) {
        holder.setText(R.id.tv_name, name.of(item));
        // A null note function gives an empty string rather than keeping a recycled row's old
        // text.
        holder.setText(R.id.tv_desc, note == null ? "" : note.of(item));
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onItemClick(item);
        });
        // The note listener is only wired for rows bound after it was set, so set it before the
        // data is shown.
        if (onNoteClickListener != null) {
            holder.setOnClickListener(R.id.tv_desc, v -> onNoteClickListener.onItemClick(item));
        }
    }

    public void setOnClickListener(OnClickListener<T> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnNoteClickListener(OnClickListener<T> onNoteClickListener) {
        this.onNoteClickListener = onNoteClickListener;
    }
}
