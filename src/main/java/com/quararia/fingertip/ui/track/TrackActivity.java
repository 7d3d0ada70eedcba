/*
 * Loads the GPS points of one trip through DeviceViewModel, using the device and time range from
 * the intent extras, and draws them on a Baidu map once the reply arrives. The observer turns the
 * point strings into coordinates, clears the map, adds the line and both markers, and centres on
 * the start. The map view follows the activity's resume, pause and destroy callbacks.
 */
package com.quararia.fingertip.ui.track;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Track;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One trip segment on the map: its points joined by a line, a marker at its start and its end.
 * Extras: productId, startTime, endTime.
 */
public class TrackActivity extends BaseActivity {
    @Inject
    DeviceViewModel deviceViewModel;
    @Inject
    MainViewModel mainViewModel;
    private TextureMapView mMapView;

    /**
     * Declared raw so it can be passed to observe without matching generic types; the element
     * types inside are not checked.
     */
    Observer observer = new Observer<BaseResponse<List<Track>>>() {
        @Override
        public void onChanged(BaseResponse<List<Track>> response) {
            // A failure shows the server message, and an empty success shows 暂无轨迹; either way the
            // map is left untouched.
            if (!response.isSuccess() || response.getData().isEmpty()) {
                showToast(response.isSuccess() ? "暂无轨迹" : response.getMsg());
                return;
            }
            List<LatLng> points = new ArrayList<>();
            for (Track track : response.getData()) {
                // Coordinates arrive as strings, and a non-numeric one throws
                // NumberFormatException.
                points.add(new LatLng(Double.parseDouble(track.getLat()), Double.parseDouble(track.getLng())));
            }
            BaiduMap map = mMapView.getMap();
            // Clearing first stops overlays from an earlier delivery piling up.
            map.clear();
            // A line needs two points at least.
            if (points.size() > 1) {
                map.addOverlay(new PolylineOptions().points(points));
            }
            // With a single point, the start and end markers share one position.
            map.addOverlay(new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.my_place)));
            map.addOverlay(new MarkerOptions().position(points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.car_place)));
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(points.get(0), 16));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        getDagger().inject(this);
        initTitleBar(true, true, getString(R.string.title_track));
        mMapView = findViewById(R.id.mapview);
        // A missing productId extra is sent as 0.
        deviceViewModel.getTracks(getIntent().getStringExtra("startTime"), getIntent().getStringExtra("endTime"),
                getIntent().getLongExtra("productId", 0), 1, 1000).observe(this, observer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
