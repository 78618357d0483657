// Stand-in for the AMap 3D map SDK's DrivingRouteOverlay: puts a driving path on an AMap as one
// polyline (start, the path's points, end) plus a start and an end marker, and shows their area.
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay {
    private static final float HUE_START = 120.0f; // green
    private static final float HUE_END = 0.0f;     // red

    private final AMap map;
    private final List<LatLng> points = new ArrayList<LatLng>();
    private final LatLng start;
    private final LatLng end;
    private Marker startMarker;
    private Marker endMarker;
    private Polyline polyline;

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
        addPoint(this.start);
        if (path != null && path.getPolyline() != null) {
            for (LatLonPoint p : path.getPolyline()) {
                addPoint(toLatLng(p));
            }
        }
        addPoint(this.end);
    }

    /**
     * The context is ignored, and the route becomes one polyline with two default-hue markers. The
     * SDK's overlay instead draws the route step by step with its own marker images.
     */
    public void addToMap() {
        removeFromMap();
        if (points.size() > 1) {
            polyline = map.addPolyline(points);
        }
        if (start != null) {
            startMarker = map.addMarker(new MarkerOptions().position(start).title("起点")
                    .icon(BitmapDescriptorFactory.defaultMarker(HUE_START)));
        }
        if (end != null) {
            endMarker = map.addMarker(new MarkerOptions().position(end).title("终点")
                    .icon(BitmapDescriptorFactory.defaultMarker(HUE_END)));
        }
    }

    public void removeFromMap() {
        if (polyline != null) {
            map.removePolyline(polyline);
            polyline = null;
        }
        if (startMarker != null) {
            map.removeMarker(startMarker);
            startMarker = null;
        }
        if (endMarker != null) {
            map.removeMarker(endMarker);
            endMarker = null;
        }
    }

    /** Shows the smallest area holding the whole route. */
    public void zoomToSpan() {
        if (points.isEmpty()) {
            return;
        }
        double south = 90, west = 180, north = -90, east = -180;
        for (LatLng p : points) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
        }
        map.showBounds(new LatLng(south, west), new LatLng(north, east));
    }

    private void addPoint(LatLng p) {
        // the path repeats its start and end: skip a point equal to the previous one
        if (p != null && (points.isEmpty() || !points.get(points.size() - 1).equals(p))) {
            points.add(p);
        }
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return p == null ? null : new LatLng(p.getLatitude(), p.getLongitude());
    }
}
