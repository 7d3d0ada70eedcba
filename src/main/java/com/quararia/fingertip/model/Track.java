package com.quararia.fingertip.model;

public class Track {
}
