package com.quararia.fingertip.model.trip;

public class TripCard {
}
