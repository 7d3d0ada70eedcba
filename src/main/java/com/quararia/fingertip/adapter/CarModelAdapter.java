/*
 * Shows one car model name per row and passes the tapped model to a listener. The listener can be
 * set at any time, since the click handler reads the field only when a tap happens.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.CarModel;
import com.xh.baselibrary.callback.OnClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Car model names; a tap reports the model.
 */
public class CarModelAdapter extends CustomAdapter<CarModel> {

    private OnClickListener<CarModel> onClickListener;

    public CarModelAdapter(Context context, List<CarModel> datas) {
        super(context, R.layout.item_car_model, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CarModel carModel, int position) {
        holder.setText(R.id.tv_car_model, carModel.getName());
        // With no listener set a tap does nothing; the row's model is captured when the row is
        // bound.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(carModel);
            }
        });
    }

    public void setOnClickListener(OnClickListener<CarModel> onClickListener) {
        this.onClickListener = onClickListener;
    }
}
