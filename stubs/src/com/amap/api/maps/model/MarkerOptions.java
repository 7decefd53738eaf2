package com.amap.api.maps.model;

/**
 * Plain stand-in for AMap's marker settings (the map service is not rebuilt).
 */
public class MarkerOptions {
    float anchorU = 0.5f;
    float anchorV = 1f;
    BitmapDescriptor icon;

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
