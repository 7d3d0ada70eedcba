package com.quararia.fingertip.model;

public class CarAudi {
    private int id;

    public int getId() {
        return id;
    }
}
