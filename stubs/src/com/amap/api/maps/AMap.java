package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for AMap's map controller (the map service and its tiles are not rebuilt): keeps
 * the markers and the camera target; a tap on the map area reports the camera target.
 */
public class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 10;
    private OnMapClickListener clickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    void click() {
        if (clickListener != null) {
            clickListener.onMapClick(target);
        }
    }
}
