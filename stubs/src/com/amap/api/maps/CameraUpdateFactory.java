package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Plain stand-in for AMap's camera move factory (the map service is not rebuilt).
 */
public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
