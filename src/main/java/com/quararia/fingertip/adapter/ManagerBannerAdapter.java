/*
 * Turns a list of StoreInfo entries into banner pages, each an inflated item_banner_store layout.
 * For each page, onBindView shows either the car shop or the manager, and keeps that page's phone
 * number for its call button. The number goes to whatever listener setOnItemClickListener stored.
 * The listener is read only when the button is tapped, so it can be set before or after pages are
 * bound.
 */
package com.quararia.fingertip.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.Manager;
import com.quararia.fingertip.ui.index.StoreInfo;
import com.xh.baselibrary.callback.OnClickListener;
import com.youth.banner.adapter.BannerAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Store banner pages: the car shop (name, address) or an account manager (role, name, phone).
 * The call button reports the page's phone number.
 */
public class ManagerBannerAdapter extends BannerAdapter<StoreInfo, ViewHolder> {

    /**
     * Null until setOnItemClickListener runs; while it is null, tapping the call button does
     * nothing.
     */
    private OnClickListener<String> onItemClickListener;

    public ManagerBannerAdapter(List<StoreInfo> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_store, parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, StoreInfo storeInfo, int position, int size) {
        // The click lambda captures this value, so each page's button reports the number bound
        // with that page.
        String phone;
        // The shop wins when a page holds both.
        if (storeInfo.getCarShop() != null) {
            holder.setVisible(R.id.tv_store_role, false);
            holder.setText(R.id.tv_store_name, storeInfo.getCarShop().getCompanyName());
            holder.setText(R.id.tv_store_info, storeInfo.getCarShop().getAddress());
            phone = storeInfo.getCarShop().getPhone();
        } else {
            Manager manager = storeInfo.getManager();
            holder.setVisible(R.id.tv_store_role, true);
            // A page without a shop must carry a manager, since manager is read without a null
            // check. A null role shows the fixed default label instead of roleGroup.
            holder.setText(R.id.tv_store_role, manager.getRole() != null ? manager.getRole().getRoleGroup() : "我的专属客户经理");
            holder.setText(R.id.tv_store_name, manager.getName());
            holder.setText(R.id.tv_store_info, "联系电话: " + manager.getPhone());
            phone = manager.getPhone();
        }
        holder.setOnClickListener(R.id.tv_store_call, v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(phone);
            }
        });
    }

    public void setOnItemClickListener(OnClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
