/*
 * Loads one spot by the "id" argument from the trip view model and fills the text views, a picture
 * banner and a page counter with it. Three tabs scroll the sticky scroll view to the introduction,
 * traffic and notes headings. Click() works on the loaded spot: location opens a find-car dialog
 * at its coordinates, call opens the dialer with its phone number, and appoint opens booking with
 * its id. backClick() navigates up.
 */
package com.quararia.fingertip.ui.trip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.trip.TripSpotDetail;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.refuel.FindCarDialog;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import com.xh.baselibrary.widget.StickyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import javax.inject.Inject;

import ezy.ui.view.RoundButton;

/**
 * One travel spot, opened with its "id": pictures, address, tags, introduction, traffic and
 * notes; navigate there, call it or book a visit.
 */
public class SpotDetailFragment extends BaseFragment {
    Banner bannerView;
    CommonTabLayout tab;
    ConstraintLayout toolbar;
    RoundButton btPage;
    StickyScrollView stickyScrollView;
    TextView title;
    TextView tvCity;
    TextView tvDesc;
    TextView tvIntroduction;
    TextView tvKnown;
    TextView tvLocation;
    TextView tvName;
    TextView tvSign;
    TextView tvTag1;
    TextView tvTag3;
    TextView tvTag4;
    TextView tvTraffic;
    @Inject
    TripViewModel tripViewModel;
    @Inject
    MainViewModel mainViewModel;

    /**
     * Null until the first matching answer arrives, and Click() ignores every tap until then.
     */
    private TripSpotDetail mSpot;

    @Override
    public int layoutId() {
        return R.layout.fragment_spot_detail;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        title.setText("景点详情");
        long id = getArguments().getLong("id");
        // Tab index maps to a heading: 0 is the introduction, 1 traffic, 2 notes. This order must
        // match the tab titles below.
        TextView[] sections = {tvTag1, tvTag3, tvTag4};
        tab.setTabData(new String[]{"介绍", "交通", "须知"});
        // getTop() is read at tap time, so it gives the heading's position after the content has
        // been filled in and laid out.
        tab.setOnTabSelectListener(position -> stickyScrollView.scrollTo(0, sections[position].getTop()));
        tripViewModel.getTripSpotDetail(id).observe(getViewLifecycleOwner(), response -> {
            // The holder is shared by every spot screen: skip another spot's answer.
            if (!response.isSuccess()) {
                showToast(response.getMsg());
            } else if (response.getData().getId() == id) {
                show(response.getData());
            }
        });
        return true;
    }

    private void show(TripSpotDetail spot) {
        mSpot = spot;
        tvName.setText(spot.getName());
        tvCity.setText(spot.getCity());
        tvLocation.setText(spot.getAddress());
        tvDesc.setText(spot.getTags());
        tvSign.setText(spot.getSign());
        tvIntroduction.setText(spot.getIntroduction());
        tvTraffic.setText(spot.getTraffic());
        tvKnown.setText(spot.getNotes());
        // The counter starts at 1 of the picture count, for example 1/4 for four pictures.
        int size = spot.getPics().size();
        btPage.setText("1/" + size);
        bannerView.setAdapter(new BannerImageAdapter<String>(spot.getPics()) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int count) {
                Glide.with(holder.imageView).load(url).into(holder.imageView);
            }
        }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions start at zero, so the third picture shows 3/size.
                btPage.setText((position + 1) + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onLoadRetry() {
    }

    public void backClick() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    public void Click(View v) {
        if (mSpot == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_location:
                new FindCarDialog(getContext(), getView()).show(new LatLng(mSpot.getLat(), mSpot.getLng()));
                break;
            case R.id.tv_call:
                // Nothing in TripActivity answers MainViewModel.getCall(), so this dials itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSpot.getPhone())));
                break;
            case R.id.tv_appoint:
                Bundle bundle = new Bundle();
                // The loaded spot's id is passed on; it equals the argument id, since only a
                // matching answer is stored.
                bundle.putLong("id", mSpot.getId());
                go(R.id.action_spotDetailFragment_to_appointFragment, bundle);
                break;
        }
    }
}
