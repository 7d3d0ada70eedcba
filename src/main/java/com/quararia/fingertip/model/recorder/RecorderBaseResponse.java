package com.quararia.fingertip.model.recorder;

public class RecorderBaseResponse<T> {
}
