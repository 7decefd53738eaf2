package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Plain stand-in for AMap's address lookup hit (the search service is not rebuilt).
 */
public class GeocodeAddress {
    private LatLonPoint latLonPoint;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
