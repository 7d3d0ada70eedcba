package com.quararia.fingertip.model;

public class Brand {
    private int id;

    public int getId() {
        return id;
    }
}
