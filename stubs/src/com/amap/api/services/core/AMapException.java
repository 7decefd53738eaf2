package com.amap.api.services.core;

/**
 * Plain stand-in for AMap search's result codes (the search service is not rebuilt).
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
