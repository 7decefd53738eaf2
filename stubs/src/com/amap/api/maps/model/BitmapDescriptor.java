package com.amap.api.maps.model;

/**
 * Plain stand-in for AMap's marker icon (the map service is not rebuilt): a marker hue.
 */
public class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
