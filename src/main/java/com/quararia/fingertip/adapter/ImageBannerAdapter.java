/*
 * Binds ad pictures into banner pages and handles taps. The picture source is picked from the pic
 * text: digits only, a full http address, or a path joined to the picture host. A tap is handled
 * in the adapter unless the ad has neither a mini program flag nor a link.
 */
package com.quararia.fingertip.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.quararia.fingertip.model.Ad;
import com.quararia.fingertip.ui.WebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xh.baselibrary.callback.OnClickListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Ad banner pages. A tap opens the ad's WeChat mini program or web link itself; any other ad
 * (a built-in picture or a shop ad) goes to the item listener.
 */
public class ImageBannerAdapter extends BannerImageAdapter<Ad> {

    private OnClickListener<Ad> onItemClickListener;

    public ImageBannerAdapter(List<Ad> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Ad ad, int position, int size) {
        // A built-in picture is a mipmap id in text form.
        if (TextUtils.isDigitsOnly(ad.getPic())) {
            // Passed to Glide as an Integer so it is loaded as a resource id, not as text.
            Glide.with(holder.imageView).load(Integer.valueOf(ad.getPic())).into(holder.imageView);
        } else if (ad.getPic().startsWith("http")) {
            Glide.with(holder.imageView).load(ad.getPic()).into(holder.imageView);
        } else {
            // Neither digits nor an http address: the text is taken as a path on the picture host.
            Glide.with(holder.imageView).load("https://files.example/" + ad.getPic()).into(holder.imageView);
        }
        holder.itemView.setOnClickListener(v -> {
            // The checks run in this order, so an ad flagged for WeChat never opens its link even
            // if one is set.
            if (ad.isLinkWx()) {
                IWXAPI api = WXAPIFactory.createWXAPI(v.getContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = ad.getWxMiniUsername();
                req.path = ad.getPath();
                // Launches the released build of the mini program named by the ad, at the ad's
                // path.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            } else if (ad.getLink() != null) {
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                intent.putExtra("url", ad.getLink());
                // WebViewActivity gets the address under "url" and the ad id under "advertId".
                intent.putExtra("advertId", ad.getId());
                v.getContext().startActivity(intent);
            } else if (onItemClickListener != null) {
                onItemClickListener.onItemClick(ad);
            }
        });
    }

    public void setOnItemClickListener(OnClickListener<Ad> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
