/*
 * Shows OssFile photos in a grid, loading each with Glide into one item_recorder_pic layout.
 * Tapping a photo opens ImageBrowserActivity with every current URL and the tapped photo's index.
 * Tapping delete passes the photo's id to the listener, then removes the photo from the adapter's
 * own list and rebinds the grid.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.OssFile;
import com.quararia.fingertip.ui.ImageBrowserActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos the device uploaded. A tap opens them large at that photo; delete reports the photo's id
 * and takes the photo off the grid.
 */
public class RecorderPicAdapter extends CommonAdapter<OssFile> {

    private OnItemDeleteListener onItemDeleteListener;

    public RecorderPicAdapter(Context context, List<OssFile> datas) {
        super(context, R.layout.item_recorder_pic, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OssFile ossFile, int position) {
        ImageView image = holder.getView(R.id.iv_recorder_pic);
        Glide.with(mContext).load(ossFile.getUrl()).into(image);
        image.setOnClickListener(v -> {
            // The URL list is built at tap time from getDatas(), so photos deleted since binding
            // are left out.
            ArrayList<String> urls = new ArrayList<>();
            for (OssFile file : getDatas()) {
                urls.add(file.getUrl());
            }
            Rect bounds = new Rect();
            v.getGlobalVisibleRect(bounds);
            // indexOf finds the tapped photo's current position: after the first of three photos
            // is deleted, tapping the old third photo sends index 1.
            Intent intent = new Intent(mContext, ImageBrowserActivity.class)
                    .putStringArrayListExtra("urls", urls)
                    .putExtra("index", getDatas().indexOf(ossFile));
            intent.setSourceBounds(bounds);
            mContext.startActivity(intent);
        });
        holder.setOnClickListener(R.id.tv_recorder_pic_delete, v -> {
            if (onItemDeleteListener != null) {
                onItemDeleteListener.onItemDelete(ossFile.getId());
            }
            // Removal happens whether or not a listener is set. notifyDataSetChanged rebinds every
            // item, so positions stay in step with the list.
            getDatas().remove(ossFile);
            notifyDataSetChanged();
        });
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(long id);
    }
}
