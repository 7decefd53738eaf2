package com.amap.api.services.geocoder;

/**
 * Plain stand-in for AMap's reverse lookup result (the search service is not rebuilt).
 */
public class RegeocodeResult {
}
