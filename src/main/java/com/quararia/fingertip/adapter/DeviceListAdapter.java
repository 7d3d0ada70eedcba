/*
 * Shows each device with a default box and a delete button, and keeps the default device's id in
 * the adapter. Taps only report to the listener. The screen then calls changeDefault or
 * removeItem, which update the state and rebind every row.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.Device;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The car's devices; the default one is ticked. Ticking another or deleting one only reports the
 * tap: the screen changes the list once the server agrees.
 */
public class DeviceListAdapter extends CustomAdapter<Device> {

    private long defaultId;
    private OnClickListener onClickListener;

    /**
     * The int id is widened into the long field and compared with each device's id when rows bind.
     */
    public DeviceListAdapter(Context context, List<Device> datas, int defaultId) {
        super(context, R.layout.item_device_list, datas);
        this.defaultId = defaultId;
    }

    @Override
    protected void convert(ViewHolder holder, Device device, int position) {
        holder.setText(R.id.tv_device_type, device.getType());
        holder.setText(R.id.tv_device_num, device.getEquipNum());
        CheckBox check = holder.getView(R.id.cb_device_default);
        check.setChecked(device.getId() == defaultId);
        check.setOnClickListener(v -> {
            // The box keeps showing the current default until changeDefault is called.
            check.setChecked(device.getId() == defaultId);
            // Tapping the current default sends nothing, so a repeated tap never reports again.
            if (onClickListener != null && device.getId() != defaultId) {
                onClickListener.onCheck(device);
            }
        });
        holder.setOnClickListener(R.id.tv_device_delete, v -> {
            if (onClickListener != null) {
                // The position is read at tap time, so it matches the row's place after any
                // earlier removals; removeItem expects this same index.
                onClickListener.onDelete(device.getId(), holder.getAdapterPosition());
            }
        });
    }

    public void changeDefault(long id) {
        defaultId = id;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        getDatas().remove(position);
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onCheck(Device device);

        void onDelete(long id, int position);
    }
}
