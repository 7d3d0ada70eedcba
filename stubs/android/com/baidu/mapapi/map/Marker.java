// Stand-in for the Baidu Map SDK's Marker: remembers its options; drawn nowhere.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    private final BitmapDescriptor icon;
    private float rotate;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        rotate = options.rotate;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
