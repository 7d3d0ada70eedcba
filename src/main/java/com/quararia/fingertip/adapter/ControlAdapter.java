/*
 * Lists control commands and colours one of them by the armed flag, which notifyData updates
 * before it rebinds every row; taps pass the command to a listener.
 */
package com.quararia.fingertip.adapter;

import android.app.Activity;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.Control;
import com.xh.baselibrary.callback.OnClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Remote control buttons. The one matching the car's armed state ("设防" when armed, "撤防" when
 * not) is highlighted.
 */
public class ControlAdapter extends CustomAdapter<Control> {

    private OnClickListener<Control> onClickListener;
    /**
     * Starts false, so until notifyData is first called the disarm button is the highlighted one.
     */
    private boolean armed;

    public ControlAdapter(Activity activity, List<Control> datas) {
        super(activity, R.layout.item_control, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Control control, int position) {
        holder.setText(R.id.tv_control_name, control.getName());
        // A substring match: with armed true, a name such as "一键设防" gets the btn colour and the
        // others get the dark colour; a null name is never highlighted.
        boolean current = control.getName() != null && control.getName().contains(armed ? "设防" : "撤防");
        holder.setTextColor(R.id.tv_control_name, mContext.getResources().getColor(current ? R.color.btn : R.color.dark));
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(control);
            }
        });
    }

    public void setOnClickListener(OnClickListener<Control> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void notifyData(boolean armed) {
        this.armed = armed;
        notifyDataSetChanged();
    }
}
