// Stand-in for the Baidu Map SDK's Polyline: remembers its points; drawn nowhere.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    private final List<LatLng> points;

    Polyline(PolylineOptions options) {
        points = options.points;
    }
}
