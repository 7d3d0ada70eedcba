// Stand-in for the Baidu Map SDK's ReverseGeoCodeOption: the stand-in geocoder answers from the current fix, so the location is not kept.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }
}
