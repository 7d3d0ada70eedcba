package com.quararia.fingertip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quararia.fingertip.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Full-width pictures, one a row; a bare path is taken as a file on the picture host.
 */
public class ImageListAdapter extends CommonAdapter<String> {

    public ImageListAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_image_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String url, int position) {
        ImageView image = holder.getView(R.id.iv_image_list);
        Glide.with(mContext).load(url.startsWith("http") ? url : "https://files.example/" + url).into(image);
    }
}
