package com.quararia.fingertip.model;

public class Car {
    private long id;
    private String icon;
    private String carNum;
    private String carFrame;
    private String carEngine;
    private String carType;
    private Long defaultProductId;

    public long getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCarFrame() {
        return carFrame;
    }

    public String getCarEngine() {
        return carEngine;
    }

    public String getCarType() {
        return carType;
    }

    public Long getDefaultProductId() {
        return defaultProductId;
    }
}
