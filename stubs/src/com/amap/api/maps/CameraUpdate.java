package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Plain stand-in for AMap's camera move (the map service is not rebuilt): where to look and how
 * close.
 */
public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
