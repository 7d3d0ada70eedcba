/*
 * Models a list of gas stations in three nested levels: each Result is a station, each OilPrice a
 * fuel grade at it, and each Gun a pump number for that grade. Station address, logo, coordinates,
 * invoice flag and distance have setters, so they can be changed after parsing, while ids, names
 * and price lists stay read-only.
 */
package com.quararia.fingertip.model.czb;

import java.util.List;

public class GasInfo {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String gasId;
        private String gasName;
        private String gasAddress;
        private String gasLogoSmall;
        /**
         * Coordinates are doubles here, unlike Track, which keeps them as strings.
         */
        private double gasAddressLatitude;
        private double gasAddressLongitude;
        /**
         * Invoice availability is an int flag, not a boolean.
         */
        private int isInvoice;
        /**
         * Distance has a setter, so it can be set or recomputed on the client after parsing.
         */
        private double distance;
        private List<OilPrice> oilPriceList;

        public String getGasId() {
            return gasId;
        }

        public String getGasName() {
            return gasName;
        }

        public String getGasAddress() {
            return gasAddress;
        }

        public void setGasAddress(String gasAddress) {
            this.gasAddress = gasAddress;
        }

        public String getGasLogoSmall() {
            return gasLogoSmall;
        }

        public void setGasLogoSmall(String gasLogoSmall) {
            this.gasLogoSmall = gasLogoSmall;
        }

        public double getGasAddressLatitude() {
            return gasAddressLatitude;
        }

        public void setGasAddressLatitude(double gasAddressLatitude) {
            this.gasAddressLatitude = gasAddressLatitude;
        }

        public double getGasAddressLongitude() {
            return gasAddressLongitude;
        }

        public void setGasAddressLongitude(double gasAddressLongitude) {
            this.gasAddressLongitude = gasAddressLongitude;
        }

        public int getIsInvoice() {
            return isInvoice;
        }

        public void setIsInvoice(int isInvoice) {
            this.isInvoice = isInvoice;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public List<OilPrice> getOilPriceList() {
            return oilPriceList;
        }

        public static class OilPrice {
            /**
             * The fuel number is an int here, while CzbOrder.Order keeps oilNo as a string, so
             * matching the two needs a conversion.
             */
            private int oilNo;
            private String oilName;
            private int oilType;
            /**
             * Two prices per grade, priceYfq and priceOfficial, both strings; compare them only
             * after parsing to numbers.
             */
            private String priceYfq;
            private String priceOfficial;
            private List<Gun> gunNos;

            public int getOilNo() {
                return oilNo;
            }

            public String getOilName() {
                return oilName;
            }

            /**
             * The only setter on a grade, letting the shown fuel name be replaced.
             */
            public void setOilName(String oilName) {
                this.oilName = oilName;
            }

            public int getOilType() {
                return oilType;
            }

            public String getPriceYfq() {
                return priceYfq;
            }

            public String getPriceOfficial() {
                return priceOfficial;
            }

            public List<Gun> getGunNos() {
                return gunNos;
            }

            public static class Gun {
                /**
                 * The gun number is an int here but a string in CzbOrder.Order.
                 */
                private int gunNo;

                public int getGunNo() {
                    return gunNo;
                }
            }
        }
    }
}
