/*
 * Shows a Baidu TextureMapView centred on the position given in the arguments, with the car icon
 * as a marker. It forwards the fragment's resume, pause and destroy calls to the map view.
 */
package com.quararia.fingertip.ui.car;

import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;

/**
 * 全景: the car's surroundings at "lat"/"lng", shown on a close map (the street-view SDK is not
 * part of the app).
 */
public class PanoramaFragment extends BaseFragment {
    /**
     * Set in initView and used by the lifecycle overrides, so initView must have run before
     * onResume.
     */
    private TextureMapView mapView;

    @Override
    public int layoutId() {
        return R.layout.fragment_panorama;
    }

    @Override
    public boolean initView() {
        ((TextView) mHolder.getWrapper().findViewById(R.id.tv_title)).setText("全景");
        mHolder.getWrapper().findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        mapView = mHolder.getWrapper().findViewById(R.id.mapview);
        // The arguments bundle must be present; a missing "lat" or "lng" reads as 0.0 from the
        // Bundle.
        LatLng latLng = new LatLng(getArguments().getDouble("lat"), getArguments().getDouble("lng"));
        BaiduMap map = mapView.getMap();
        map.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_car_icon)));
        // Zoom 19 is a close, street-level view of the marker's surroundings.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 19));
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map pauses before the fragment and, in onDestroy, is destroyed before it, which is
        // the reverse of onResume's order.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoadRetry() {
    }
}
