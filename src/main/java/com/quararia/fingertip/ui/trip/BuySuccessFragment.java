/*
 * Shows a paid order's type, number and price, parsed from the JSON under "order". Done and back
 * both navigate up, and activate opens the activation page with the order id. Before drawing
 * anything it empties the app-wide order holder.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.trip.TripCardOrder;
import com.quararia.fingertip.ui.base.BaseFragment;

/**
 * The paid order "order" (JSON); its card can be activated from here.
 */
public class BuySuccessFragment extends BaseFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_buy_success;
    }

    @Override
    public boolean initView() {
        // The paid order would otherwise reopen this page each time a buyer screen observes it.
        getMyAppliaction().getTripCardOrderMediatorLiveData().setValue(null);
        // Gson returns null for a null string, so the "order" argument has to be present for the
        // text below to work.
        TripCardOrder order = new Gson().fromJson(getArguments().getString("order"), TripCardOrder.class);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("购买成功");
        ((TextView) root.findViewById(R.id.tv_order)).setText(order.getTypeName() + "\n订单号: "
                + order.getOrderNo() + "\n金额: ¥" + order.getPrice());
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        root.findViewById(R.id.bt_done).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        root.findViewById(R.id.bt_active).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Stored as a long under "orderId", which is the key and type ActiveTripCardFragment
            // reads.
            bundle.putLong("orderId", order.getId());
            goById(R.id.activeTripCardFragment, bundle);
        });
        return true;
    }

    @Override
    public void onLoadRetry() {
    }
}
