/*
 * Shows a vertical list of images whose URLs arrive as one comma-separated argument, split into a
 * list and handed to an ImageListAdapter. initView builds the list from the arguments.
 * onViewCreated then calls onLoadRetry, which only switches the holder to the network-error state
 * when there is no connection and loads nothing else, because the URLs are already in hand. The
 * back icon pops the navigation stack.
 */
package com.quararia.fingertip.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.adapter.ImageListAdapter;
import com.quararia.fingertip.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

public class BannerDetailFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Argument key read by initView; the caller puts one comma-separated string of image URLs
     * under it.
     */
    public static final String bannerUrl="banner_url";

    public static BannerDetailFragment newInstance() {
        return new BannerDetailFragment();
    }

    private ImageListAdapter imageListAdapter;

    private List<String> urls;

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())){
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        title.setText("详情");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Splits on every comma, so "a.jpg,b.jpg" gives two entries. Arrays.asList returns a
        // fixed-size list, so the adapter's list cannot grow or shrink. The arguments must hold
        // bannerUrl, or split is called on null.
        urls=Arrays.asList(getArguments().getString(bannerUrl).split(","));
        imageListAdapter = new ImageListAdapter(getContext(), urls);
        rv.setAdapter(imageListAdapter);
        return true;
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_banner_detail;
    }
}
