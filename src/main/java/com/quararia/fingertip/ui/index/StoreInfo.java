/*
 * Pairs an optional Manager with an optional CarShop for one banner page. StoreBannerHolder shows
 * the car shop when it is set and the manager otherwise, so either may be null.
 */
package com.quararia.fingertip.ui.index;

import com.quararia.fingertip.model.CarShop;
import com.quararia.fingertip.model.Manager;

public class StoreInfo {
    private Manager manager;
    private CarShop carShop;

    public StoreInfo(Manager manager, CarShop carShop) {
        this.manager = manager;
        this.carShop = carShop;
    }

    public Manager getManager() {
        return manager;
    }

    public void setManager(Manager manager) {
        this.manager = manager;
    }

    public CarShop getCarShop() {
        return carShop;
    }

    public void setCarShop(CarShop carShop) {
        this.carShop = carShop;
    }
}
