/*
 * Renders one StoreInfo as a banner page. createView inflates banner_store_info, keeps its views
 * in fields and builds the text spans once, and onBind then fills those views for each item. A car
 * shop takes precedence over a manager. For a manager, the role group (or a fixed caption) and the
 * name form a two-line, two-style title. Tapping the call icon posts the shown phone number into
 * the call LiveData of the MainViewModel passed to setMainViewModel, so that setter has to run
 * before any tap.
 */
package com.quararia.fingertip.ui.index;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.Tool;
import com.quararia.fingertip.widget.ImageViewWithNum;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class StoreBannerHolder implements MZViewHolder<StoreInfo> {
    TextView tvName;
    TextView tvInfo;
    ImageView ivCall;
    ImageViewWithNum chat;
    MainViewModel mainViewModel;
    /**
     * These spans are built once in createView and reused on every bind of this holder. The size
     * spans hold pixel sizes, because this AbsoluteSizeSpan constructor takes pixels.
     */
    ForegroundColorSpan foregroundColorSpanBlack;
    ForegroundColorSpan foregroundColorSpanDark;
    AbsoluteSizeSpan absoluteSizeSpan16;
    AbsoluteSizeSpan absoluteSizeSpan12;
    TextView number;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_store_info, null);
        tvName = view.findViewById(R.id.tv_name);
        tvInfo = view.findViewById(R.id.tv_info);
        ivCall = view.findViewById(R.id.iv_call);
        chat = view.findViewById(R.id.chat);
        absoluteSizeSpan16 = new AbsoluteSizeSpan(Tool.dip2px(view.getContext(), 16));
        absoluteSizeSpan12 = new AbsoluteSizeSpan(Tool.dip2px(view.getContext(), 12));
        foregroundColorSpanBlack = new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.black));
        foregroundColorSpanDark = new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.dark));
        return view;
    }

    @Override
    public void onBind(Context context, int position, StoreInfo data) {
        // Uses the views set in createView, so createView must have run first. When both carShop
        // and manager are null, neither branch runs and the views keep what they showed before.
        if(data.getCarShop() != null) {
            chat.setVisibility(View.INVISIBLE);
            tvName.setText(data.getCarShop().getCompanyName());
            tvInfo.setText(data.getCarShop().getAddress());
            ivCall.setOnClickListener(v->{
                Log.i("StoreBannerHolder", "StoreBannerHolder");
                mainViewModel.getCall().setValue(data.getCarShop().getPhone());
            });
        }
        else if(data.getManager() != null){
            chat.setVisibility(View.INVISIBLE);
            String result;
            if(data.getManager().getRole() != null)
                result = data.getManager().getRole().getRoleGroup()+"\n"+data.getManager().getName();
            else
                result = "我的专属客户经理\n"+data.getManager().getName();
            SpannableString spanText = new SpannableString(result);
            // Splits the text at the newline. For example, "AB\nCD" (length 5, newline at 2) gets
            // small dark text on 0–2 and large black text on 2–5, the newline included. A newline
            // is always present, since both texts above insert one.
            spanText.setSpan(absoluteSizeSpan12,0, result.indexOf("\n"),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(foregroundColorSpanDark,0, result.indexOf("\n"),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(absoluteSizeSpan16,result.indexOf("\n"), result.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(foregroundColorSpanBlack,result.indexOf("\n"), result.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(spanText);
            tvInfo.setText("联系电话: "+data.getManager().getPhone());
            // Only this branch clears the info line's compound drawables; the car shop branch
            // leaves them as they are.
            tvInfo.setCompoundDrawables(null,null,null,null);
            ivCall.setOnClickListener(v->{
                Log.i("StoreBannerHolder", "StoreBannerHolder");
                mainViewModel.getCall().setValue(data.getManager().getPhone());
            });
        }
    }

    public void setMainViewModel(MainViewModel mainViewModel){
        this.mainViewModel = mainViewModel;
    }
}
