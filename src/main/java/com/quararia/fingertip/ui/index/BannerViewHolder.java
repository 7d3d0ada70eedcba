/*
 * Binds one Ad to a banner page. createView inflates item_image and keeps its image view, and
 * onBind loads the ad's picture with Glide and decides what a tap does. Ads whose pic is one of
 * three bundled mipmap ids, or that carry a detail URL, report taps to the listener given to
 * setOnItemClickListener. A later check can replace that listener with a mini-program launch or
 * with opening WebViewActivity on the ad link. The item listener is read at tap time, not at bind
 * time.
 */
package com.quararia.fingertip.ui.index;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.Ad;
import com.quararia.fingertip.ui.WebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xh.baselibrary.callback.OnClickListener;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BannerViewHolder implements MZViewHolder<Ad> {

    private RoundedImageView mImageView;
    OnClickListener<Ad> onItemClickListener;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
        mImageView = view.findViewById(R.id.ivPost);
        return view;
    }

    @Override
    public void onBind(Context context, int i, Ad advert) {
        // The pic field holds either a resource id written as a decimal string or a file path.
        // Comparing it with String.valueOf of each mipmap id picks out the bundled images.
        if (advert.getPic().equals(String.valueOf(R.mipmap.banner1)) || advert.getPic()
                .equals(String.valueOf(R.mipmap.banner2)) || advert.getPic()
                .equals(String.valueOf(R.mipmap.banner3)) || advert.getDetailUrl() != null ){
            mImageView.setOnClickListener(v -> onItemClickListener.onItemClick(advert));
            // Without a detail URL the pic is a bundled resource id, so it is parsed back to an
            // Integer for Glide. With one, the pic is taken as a path under the file host.
            if (advert.getDetailUrl()==null)
                Glide.with(context).load(Integer.valueOf(advert.getPic())).into(mImageView);
            else
                Glide.with(context).load("https://files.example/" + advert.getPic()).into(mImageView);
        }else {
             // A pic that already holds a full plain-http address on the file host is loaded as it
             // is; anything else gets the https file-host prefix.
             if(advert.getPic().contains("http://files.example")){
                 Glide.with(context).load(advert.getPic()).into(mImageView);
            }else
            Glide.with(context).load("https://files.example/" + advert.getPic())
                    .into(mImageView);
        }
        // Runs after the first branch, so a mini-program or link handler overrides the item-click
        // listener for the same ad. The mini-program check wins when both apply.
        if (advert.isLinkWx()){
            mImageView.setOnClickListener(v -> {
                IWXAPI api = WXAPIFactory.createWXAPI(v.getContext(),"YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = advert.getWxMiniUsername();
                req.path = advert.getPath();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
                api.sendReq(req);
            });
        }else if (advert.getLink()!=null){
            mImageView.setOnClickListener(v -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", advert.getLink());
                // The ad id travels with the URL, so WebViewActivity receives both extras.
                intent.putExtra("advertId", advert.getId());
                context.startActivity(intent);
            });

        }

    }

    public void setOnItemClickListener(OnClickListener<Ad> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
