/*
 * Shows a Baidu map centred on the user's position and a text line with the last address, both
 * read from the shared MainViewModel. The address is read once when the view is built. The
 * position is observed, so each later fix moves the map. The fragment passes its own onResume and
 * onPause on to the map view, in that order relative to super, so the map follows the fragment's
 * lifecycle.
 */
package com.quararia.fingertip.ui.index;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import javax.inject.Inject;

/**
 * 周边: where the user is, as MainActivity's location client and geocoder last found it.
 */
public class PeripheryFragment extends BaseFragment {
    @Inject
    MainViewModel mainViewModel;
    private TextureMapView mapView;

    @Override
    public int layoutId() {
        return R.layout.fragment_periphery;
    }

    @Override
    public boolean initView() {
        // Injection has to come first, because the address read and the position observed below
        // both come from mainViewModel.
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("周边");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        mapView = root.findViewById(R.id.mapview);
        // The address is kept as "address,semantic description".
        if (mainViewModel.getAddress() != null) ((TextView) root.findViewById(R.id.tv_address)).setText(mainViewModel.getAddress().replace(",", " "));
        mainViewModel.getMyLatLng().observe(getViewLifecycleOwner(), latLng -> {
            if (latLng == null) return;
            // Each new position is shown at zoom level 16. A null position leaves the map where it
            // is.
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 16));
        });
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before super.onPause, which mirrors onResume, where it resumes after
        // super.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onLoadRetry() {
    }
}
