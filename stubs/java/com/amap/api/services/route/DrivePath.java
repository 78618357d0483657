// Stand-in for the AMap search SDK's DrivePath: one driving path as a list of points and its length.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrivePath {
    private final List<LatLonPoint> polyline;
    private final float distance;

    public DrivePath(List<LatLonPoint> polyline, float distance) {
        this.polyline = Collections.unmodifiableList(new ArrayList<LatLonPoint>(polyline));
        this.distance = distance;
    }

    /** The points of the path, from start to end. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    /** Length in metres. */
    public float getDistance() {
        return distance;
    }
}
