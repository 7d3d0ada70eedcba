/*
 * Fills coupon rows with the price, name, shop and an expiry date cut to the day, and chooses the
 * stamp image from the coupon status.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.coupon.Coupon;
import com.quararia.fingertip.util.DateUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Coupon rows; used (2) and unusable (3) coupons carry a stamp.
 */
public class CouponAdapter extends CustomAdapter<Coupon> {

    public CouponAdapter(Context context, List<Coupon> datas) {
        super(context, R.layout.item_coupon, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Coupon coupon, int position) {
        // The price is joined after the yen sign as given.
        holder.setText(R.id.tv_coupon_price, "¥" + coupon.getPrice());
        holder.setText(R.id.tv_coupon_name, coupon.getCouponName());
        holder.setText(R.id.tv_coupon_shop, coupon.getShopName());
        holder.setText(R.id.tv_coupon_expire, "有效期至 " + DateUtils.dateFormat(coupon.getExpireTime(), "yyyy-MM-dd"));
        ImageView tag = holder.getView(R.id.iv_coupon_tag);
        // Only statuses 2 and 3 set an image; for any other status the stamp view is hidden below,
        // so an image left from a recycled row is never shown.
        if (coupon.getCouponStatus() == 2) {
            tag.setImageResource(R.mipmap.tag_used);
        } else if (coupon.getCouponStatus() == 3) {
            tag.setImageResource(R.mipmap.tag_disabled);
        }
        holder.setVisible(R.id.iv_coupon_tag, coupon.getCouponStatus() == 2 || coupon.getCouponStatus() == 3);
    }
}
