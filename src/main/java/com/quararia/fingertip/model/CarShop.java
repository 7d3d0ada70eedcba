/*
 * A car shop: company name, address, phone, an ad picture, a list of CarShopAd entries and a long
 * id, all read-only. ManagerBannerAdapter shows the name, address and phone.
 */
package com.quararia.fingertip.model;

import java.util.List;

public class CarShop {
    private String companyName;
    private String address;
    private String phone;
    private String adPicture;
    private List<CarShopAd> adList;
    private long id;

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getAdPicture() {
        return adPicture;
    }

    public List<CarShopAd> getAdList() {
        return adList;
    }

    public long getId() {
        return id;
    }
}
