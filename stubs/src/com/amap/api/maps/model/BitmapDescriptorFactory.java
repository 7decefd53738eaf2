package com.amap.api.maps.model;

/**
 * Plain stand-in for AMap's marker icon factory (the map service is not rebuilt).
 */
public class BitmapDescriptorFactory {
    public static final float HUE_BLUE = 240.0f;

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
