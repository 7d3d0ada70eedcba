/*
 * Plots the stations passed as JSON in the arguments on a Baidu map, plus the user's location when
 * MainViewModel has one. stations and points are filled together, so index i of points is the
 * converted position of station i. A map tap uses that pairing to find the nearest station, and
 * showStation fills the card and records the station in selected. The confirm button hands
 * selected on to the booking screen as JSON, and the map view follows the fragment's resume, pause
 * and destroy callbacks.
 */
package com.quararia.fingertip.ui.refuel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.czb.GasInfo;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.BaiduUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The bookable stations on the map; tapping the map picks the nearest station, whose card leads to
 * booking.
 */
public class RefuelMapFragment extends BaseFragment {
    @Inject
    MainViewModel mainViewModel;

    private TextureMapView mapView;
    private View card;
    private TextView tvName, tvAddress, tvPrice;
    /**
     * stations and points keep the same length and order, and the nearest-station search relies on
     * this.
     */
    private List<GasInfo.Result> stations = new ArrayList<>();
    private List<LatLng> points = new ArrayList<>();
    /**
     * The station last shown on the card, null until a tap has picked one.
     */
    private GasInfo.Result selected;

    @Override
    public int layoutId() {
        return R.layout.fragment_refuel_map;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View view = mHolder.getWrapper();
        ((TextView) view.findViewById(R.id.tv_title)).setText("加油地图");
        view.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        mapView = view.findViewById(R.id.mapview);
        card = view.findViewById(R.id.c_station);
        tvName = view.findViewById(R.id.tv_gas_station_name);
        tvAddress = view.findViewById(R.id.tv_gas_station_address);
        tvPrice = view.findViewById(R.id.tv_fuel_discount);
        view.findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The booking screen receives the station as a JSON string under the key
            // RefuelBookingFragment.fuel_station.
            bundle.putString(RefuelBookingFragment.fuel_station, new Gson().toJson(selected));
            goById(R.id.refuelBookingFragment, bundle);
        });

        BaiduMap baiduMap = mapView.getMap();
        // Replaces the initial empty list with the array parsed from resultDetails.
        stations = new Gson().fromJson(getArguments().getString("resultDetails"),
                new TypeToken<List<GasInfo.Result>>() {}.getType());
        for (GasInfo.Result station : stations) {
            // The converted point serves both as the marker position and as the point measured on
            // taps.
            LatLng point = BaiduUtils.MarsTransToBaidu(station.getGasAddressLatitude(), station.getGasAddressLongitude());
            points.add(point);
            baiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.empty_gas_station)));
        }
        // The value may be null when no location has been published yet, and then no user marker
        // is drawn.
        LatLng me = mainViewModel.getMyLatLng().getValue();
        if (me != null) {
            baiduMap.addOverlay(new MarkerOptions().position(me).icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_user_location_icon)));
        }
        // The camera centres on the user if known, else on the first station, else stays where it
        // is; the zoom is 14.
        LatLng center = me != null ? me : points.isEmpty() ? null : points.get(0);
        if (center != null) baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, 14));
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Linear scan in which strict < keeps the earliest of equally distant stations, so
                // distances 300, 120, 120 pick index 1.
                int nearest = -1;
                for (int i = 0; i < points.size(); i++) {
                    if (nearest < 0 || DistanceUtil.getDistance(latLng, points.get(i)) < DistanceUtil.getDistance(latLng, points.get(nearest))) {
                        nearest = i;
                    }
                }
                // With no stations, nearest stays -1 and the tap changes nothing.
                if (nearest >= 0) showStation(stations.get(nearest));
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        return true;
    }

    private void showStation(GasInfo.Result station) {
        selected = station;
        tvName.setText(station.getGasName());
        tvAddress.setText(station.getGasAddress());
        // Lists each oil price as "name ¥price" followed by two spaces, and the trim drops the
        // last pair, giving for example "A ¥6.5  B ¥7.0".
        StringBuilder prices = new StringBuilder();
        for (GasInfo.Result.OilPrice price : station.getOilPriceList()) {
            prices.append(price.getOilName()).append(" ¥").append(price.getPriceYfq()).append("  ");
        }
        tvPrice.setText(prices.toString().trim());
        card.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadRetry() {
    }

    /**
     * Each lifecycle callback is passed on to the map view after the fragment's own.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
