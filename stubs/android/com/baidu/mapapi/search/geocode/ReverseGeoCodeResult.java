// Stand-in for the Baidu Map SDK's ReverseGeoCodeResult: the address the stand-in geocoder found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    /**
     * Holds only city; the Baidu SDK's version also has province, district and street.
     */
    public static class AddressComponent {
        public String city;
    }

    private final String address;
    private final String sematicDescription;
    private final AddressComponent addressDetail = new AddressComponent();

    ReverseGeoCodeResult(String address, String sematicDescription, String city) {
        this.address = address;
        this.sematicDescription = sematicDescription;
        addressDetail.city = city;
    }

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
