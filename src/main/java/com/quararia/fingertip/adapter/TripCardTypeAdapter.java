/*
 * Binds TripCardType items through CustomAdapter, one item_trip_card_type layout each, showing a
 * Glide-loaded background, the name, a validity in days and a price.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.trip.TripCardType;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Travel-card types: background, name, validity and price.
 */
public class TripCardTypeAdapter extends CustomAdapter<TripCardType> {

    public TripCardTypeAdapter(Context context, List<TripCardType> datas) {
        super(context, R.layout.item_trip_card_type, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TripCardType type, int position) {
        ImageView image = holder.getView(R.id.iv_bg);
        Glide.with(mContext).load(type.getBackground()).into(image);
        holder.setText(R.id.tv_name, type.getName());
        // Multiplication binds before string concatenation, so 12 months shows 有效期:  360天 rather
        // than joining the digits.
        holder.setText(R.id.tv_date, "有效期:  " + type.getMonth() * 30 + "天");
        // The price is appended as given, with no rounding or formatting.
        holder.setText(R.id.tv_price, "¥" + type.getPrice());
    }
}
