/*
 * One repair record: work order number, maintenance type, total cost, maintenance and reception
 * persons, and give-car and reception times. Every field, the cost included, is a String. Callers
 * must parse them before doing sums or comparing dates.
 */
package com.quararia.fingertip.model;

public class FixRecord {
    private String workOrderNo;
    private String maintenanceType;
    private String totalCost;
    private String maintenancePerson;
    private String receptionPerson;
    private String giveCarTime;
    private String receptionTime;

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getMaintenancePerson() {
        return maintenancePerson;
    }

    public String getReceptionPerson() {
        return receptionPerson;
    }

    public String getGiveCarTime() {
        return giveCarTime;
    }

    public String getReceptionTime() {
        return receptionTime;
    }
}
