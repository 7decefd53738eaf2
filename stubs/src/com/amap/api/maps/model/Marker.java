package com.amap.api.maps.model;

/**
 * Plain stand-in for AMap's marker (the map service is not rebuilt): keeps its settings and
 * position.
 */
public class Marker {
    private final MarkerOptions options;
    private LatLng position;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
