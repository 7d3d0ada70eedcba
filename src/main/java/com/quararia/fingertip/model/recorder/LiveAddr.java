package com.quararia.fingertip.model.recorder;

public class LiveAddr {
}
