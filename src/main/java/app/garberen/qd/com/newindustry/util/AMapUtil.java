package app.garberen.qd.com.newindustry.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Converts between the search and the map coordinate types of the map SDK.
 */
public class AMapUtil {

    /**
     * The map position of a search result point.
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
