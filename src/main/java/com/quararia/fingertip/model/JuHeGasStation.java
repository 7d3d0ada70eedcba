/*
 * A gas station record: name, address, coordinates, discount and a nested Price holding the E0,
 * E93 and E97 values as strings, all read-only.
 */
package com.quararia.fingertip.model;

public class JuHeGasStation {
    private String name;
    private String address;
    /**
     * TotalGasStation parses lat and lon with Double.valueOf to measure distance, so both must be
     * numeric text there.
     */
    private String lat;
    private String lon;
    private String discount;
    private Price price;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getDiscount() {
        return discount;
    }

    public Price getPrice() {
        return price;
    }

    public static class Price {
        private String E0;
        private String E93;
        private String E97;

        public String getE0() {
            return E0;
        }

        public String getE93() {
            return E93;
        }

        public String getE97() {
            return E97;
        }
    }
}
