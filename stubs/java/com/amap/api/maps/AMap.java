// Stand-in for the AMap 3D map SDK's AMap (the map controller of the native GL renderer):
// nothing is drawn; it keeps the markers and lines added and the area shown, so they can be read back.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private LatLng[] shownBounds;

    public synchronized Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public synchronized Polyline addPolyline(List<LatLng> points) {
        Polyline polyline = new Polyline(points);
        polylines.add(polyline);
        return polyline;
    }

    public synchronized void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public synchronized void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    /** Removes every marker and line. */
    public synchronized void clear() {
        markers.clear();
        polylines.clear();
    }

    public synchronized List<Marker> getMarkers() {
        return new ArrayList<Marker>(markers);
    }

    public synchronized List<Polyline> getPolylines() {
        return new ArrayList<Polyline>(polylines);
    }

    /** Moves the camera so that the area between the two corners is shown. */
    public synchronized void showBounds(LatLng southwest, LatLng northeast) {
        shownBounds = new LatLng[] { southwest, northeast };
    }

    /** The corners {southwest, northeast} of the area last shown, or null. */
    public synchronized LatLng[] getShownBounds() {
        return shownBounds == null ? null : shownBounds.clone();
    }
}
