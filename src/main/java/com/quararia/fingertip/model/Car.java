/*
 * A car as exchanged with the server: id, icon, number, frame, engine and type, plus ids and names
 * for brand, audi, model and shop. Getters return the display fields and names. Setters cover the
 * number, frame, engine and the four ids.
 */
package com.quararia.fingertip.model;

public class Car {
    private long id;
    private String icon;
    private String carNum;
    private String carFrame;
    private String carEngine;
    private String carType;
    /**
     * Boxed Long so a missing value stays null instead of 0. Callers must check for null before
     * unboxing.
     */
    private Long defaultProductId;
    /**
     * brandId, audiId, modelId and fsShopId are only written in this class; their getter
     * counterparts here are the matching names.
     */
    private Long brandId;
    private Long audiId;
    private Long modelId;
    private Long fsShopId;
    private String brandName;
    private String audiName;
    private String modelName;
    private String fsShopName;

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

    public String getBrandName() {
        return brandName;
    }

    public String getAudiName() {
        return audiName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getFsShopName() {
        return fsShopName;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCarFrame(String carFrame) {
        this.carFrame = carFrame;
    }

    public void setCarEngine(String carEngine) {
        this.carEngine = carEngine;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public void setAudiId(Long audiId) {
        this.audiId = audiId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setFsShopId(Long fsShopId) {
        this.fsShopId = fsShopId;
    }
}
