/*
 * An insurance policy: int id, a ubiInsurance flag, three PDF strings (commerce, envirMark and
 * traffic), a nested InsuranceType, a firstYearShut string and an int expireDays, all read-only.
 * InsuranceType adds the type name, the insurance company and its phone. Nothing here checks or
 * converts these values, so dates and links arrive exactly as parsed.
 */
package com.quararia.fingertip.model;

public class InsurancePolicy {
    private int id;
    private boolean ubiInsurance;
    private String commerceInsurePdf;
    private String envirMarkPdf;
    private String trafficInsurePdf;
    private InsuranceType insuranceType;
    private String firstYearShut;
    private int expireDays;

    public int getId() {
        return id;
    }

    public boolean isUbiInsurance() {
        return ubiInsurance;
    }

    public String getCommerceInsurePdf() {
        return commerceInsurePdf;
    }

    public String getEnvirMarkPdf() {
        return envirMarkPdf;
    }

    public String getTrafficInsurePdf() {
        return trafficInsurePdf;
    }

    public InsuranceType getInsuranceType() {
        return insuranceType;
    }

    public String getFirstYearShut() {
        return firstYearShut;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public static class InsuranceType {
        private String typeName;
        private String insuranceCompany;
        private String phone;

        public String getTypeName() {
            return typeName;
        }

        public String getInsuranceCompany() {
            return insuranceCompany;
        }

        public String getPhone() {
            return phone;
        }
    }
}
