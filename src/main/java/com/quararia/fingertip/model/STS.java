package com.quararia.fingertip.model;

public class STS {
}
