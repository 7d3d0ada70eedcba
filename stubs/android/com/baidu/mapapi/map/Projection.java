// Stand-in for the Baidu Map SDK's Projection: Web Mercator about the map's centre, at its zoom and view size.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /**
     * Map rotation and overlook are not applied, unlike the Baidu SDK, whose projection follows
     * both.
     */
    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize();
        double[] c = project(map.getMapStatus().target, size);
        double[] p = project(latLng, size);
        return new Point((int) Math.round(p[0] - c[0] + map.view.getWidth() / 2.0),
                (int) Math.round(p[1] - c[1] + map.view.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double[] c = project(map.getMapStatus().target, size);
        double x = c[0] + point.x - map.view.getWidth() / 2.0;
        double y = c[1] + point.y - map.view.getHeight() / 2.0;
        double n = Math.PI - 2 * Math.PI * y / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / size * 360.0 - 180.0);
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, map.getMapStatus().zoom);
    }

    private static double[] project(LatLng p, double size) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[] {(p.longitude + 180.0) / 360.0 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }
}
