package com.amap.api.services.geocoder;

/**
 * Plain stand-in for AMap's address lookup request (the search service is not rebuilt).
 */
public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
