package com.quararia.fingertip.model.recorder;

/** The dashcam hosts' envelope: code 0 success, 1 unknown device, 2 offline. */
public class RecorderBaseResponse<T> {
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
}
