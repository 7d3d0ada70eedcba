/*
 * Builds one banner page per car. createView inflates item_break_rule and caches its text and
 * image views, and onBind fills in the car type, plate number and logo. The pay, count and num
 * views are left as laid out here; BreakRuleFragment fills them after a search by finding the page
 * through its tag.
 */
package com.quararia.fingertip.ui.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.util.GlideUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BreakRuleHolder implements MZViewHolder<Car> {

    /**
     * Context saved in createView and used by Glide in onBind, so createView must run first.
     */
    private Context mContext;
    private TextView cartype,carNum,pay,count,num;
    private ImageView logo;
    private View view;

    public BreakRuleHolder() {
    }

    @Override
    public View createView(Context context) {
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_break_rule, null);
        cartype=view.findViewById(R.id.tv_cartype);
        logo=view.findViewById(R.id.iv_logo);
        carNum=view.findViewById(R.id.tv_carNum);
        pay=view.findViewById(R.id.tv_pay);
        count=view.findViewById(R.id.tv_count);
        num=view.findViewById(R.id.tv_num);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Car car) {
        // BreakRuleFragment finds this page by its position to write a search's totals into it.
        view.setTag(position);
        // Each bind overwrites these views, since one holder's views are set from whichever car it
        // is bound to.
        cartype.setText(car.getCarType());
        carNum.setText(car.getCarNum());
        Glide.with(mContext).load(car.getIcon())
                .apply(GlideUtils.newRequestOptions(R.mipmap.brand_logo_default,R.mipmap.brand_logo_default)).into(logo);
    }

}
