/*
 * Binds TripSpot items through CustomAdapter, one item_trip_card_spot layout each, showing the
 * spot's name and loading its picture with Glide.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.trip.TripSpot;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Spots a travel card covers: picture and name.
 */
public class TripCardSpotAdapter extends CustomAdapter<TripSpot> {

    public TripCardSpotAdapter(Context context, List<TripSpot> datas) {
        super(context, R.layout.item_trip_card_spot, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TripSpot tripSpot, int position) {
        ImageView image = holder.getView(R.id.iv_trip_spot);
        // Glide loads into the recycled ImageView, replacing the picture it held for an earlier
        // item.
        Glide.with(mContext).load(tripSpot.getPicture()).into(image);
        holder.setText(R.id.tv_trip_spot, tripSpot.getName());
    }
}
