/*
 * Turns the JSON list under "types" back into TripCardType objects and lists them in a vertical
 * list. Tapping a row opens the card detail screen and passes only the row's position, not the
 * type itself.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.TripCardTypeAdapter;
import com.quararia.fingertip.model.trip.TripCardType;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * The card types on sale, passed in as "types" by TripIndexFragment; a tap opens the type to buy it.
 */
public class BuyTripCardFragment extends BaseFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_trip_title_list;
    }

    @Override
    public boolean initView() {
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("购买旅游卡");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // The TypeToken subclass keeps the element type List<TripCardType>. A raw List class would
        // make Gson produce generic maps instead of typed objects.
        List<TripCardType> types = new Gson().fromJson(getArguments().getString("types"),
                new TypeToken<List<TripCardType>>() {}.getType());
        TripCardTypeAdapter adapter = new TripCardTypeAdapter(getContext(), types);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Only the index is sent; this bundle carries none of the type's data.
                bundle.putInt("position", position);
                goById(R.id.tripCardDetailFragment, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        return true;
    }

    @Override
    public void onLoadRetry() {
    }
}
