/*
 * Wraps a gas station from either of two sources, a GasInfo.Result or a JuHeGasStation, so both
 * can be handled as one type with a shared distance and an optional price. The constructor fixes
 * the distance once. The price stays null until setPrice is called.
 */
package com.quararia.fingertip.model;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quararia.fingertip.model.czb.GasInfo;

public class TotalGasStation {
    private GasInfo.Result result;
    private JuHeGasStation juHeGasStation;
    private double distance;
    /**
     * Boxed, so null means no price has been set.
     */
    private Double price;

    // One of result and juHe is null. A JuHe station's distance (metres) is measured from myLocation.
    public TotalGasStation(GasInfo.Result result, JuHeGasStation juHe, LatLng myLocation) {
        this.result = result;
        this.juHeGasStation = juHe;
        // When result is non-null, its own distance is used and juHe plays no part in the
        // distance.
        if (result != null) {
            distance = result.getDistance();
        } else {
            // Requires juHe to be non-null with numeric lat and lon text; Double.valueOf throws
            // NumberFormatException on anything else.
            LatLng station = new LatLng(Double.valueOf(juHe.getLat()), Double.valueOf(juHe.getLon()));
            distance = DistanceUtil.getDistance(station, myLocation);
        }
    }

    public GasInfo.Result getResult() {
        return result;
    }

    public JuHeGasStation getJuHeGasStation() {
        return juHeGasStation;
    }

    public double getDistance() {
        return distance;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
