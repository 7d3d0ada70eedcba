package com.quararia.fingertip.model;

public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    // Code 0 is success on the main host, 200 on the ad host.
    public boolean isSuccess() {
        return code == 0 || code == 200;
    }
}
