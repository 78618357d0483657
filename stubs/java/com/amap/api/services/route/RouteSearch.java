// Stand-in for the AMap search SDK's RouteSearch (a remote route-planning web service): a driving
// route is computed locally as the straight line from start through any passed-by points to the
// target, cut into short segments, and delivered on the main thread with error code 0 (or a test's nextError).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final int SEGMENTS_PER_LEG = 10;
    private static final double EARTH_RADIUS_M = 6371000.0;

    /** Set only by tests: the next search answers this error code and no result (0: no route found). */
    public static Integer nextError;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        /**
         * mode, avoidPolygons and avoidRoad are stored but never read, so driving strategy and the
         * areas or roads to avoid, which the AMap service plans around, change nothing here.
         */
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final Integer error = nextError;
        nextError = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DriveRouteResult result = error == null ? computeRoute(query) : null;
                OnRouteSearchListener current = listener;
                if (current != null) {
                    current.onDriveRouteSearched(result, error == null ? 0 : error);
                }
            }
        });
    }

    /** A result with one path, or with no path when a point is missing or start and target are the same. */
    private static DriveRouteResult computeRoute(DriveRouteQuery query) {
        FromAndTo fromAndTo = query != null ? query.getFromAndTo() : null;
        LatLonPoint from = fromAndTo != null ? fromAndTo.getFrom() : null;
        LatLonPoint to = fromAndTo != null ? fromAndTo.getTo() : null;
        if (from == null || to == null || from.equals(to)) {
            return new DriveRouteResult(from, to, Collections.<DrivePath>emptyList());
        }
        List<LatLonPoint> stops = new ArrayList<LatLonPoint>();
        stops.add(from);
        if (query.getPassedByPoints() != null) {
            for (LatLonPoint p : query.getPassedByPoints()) {
                if (p != null) {
                    stops.add(p);
                }
            }
        }
        stops.add(to);

        List<LatLonPoint> polyline = new ArrayList<LatLonPoint>();
        polyline.add(from);
        double distance = 0;
        for (int leg = 1; leg < stops.size(); leg++) {
            LatLonPoint a = stops.get(leg - 1);
            LatLonPoint b = stops.get(leg);
            for (int i = 1; i <= SEGMENTS_PER_LEG; i++) {
                // Each leg is cut into 10 evenly spaced points in plain latitude and longitude, so
                // one passed-by point gives 1 + 2 × 10 = 21 points and no road shape.
                double t = (double) i / SEGMENTS_PER_LEG;
                polyline.add(new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t));
            }
            // The distance sums great-circle leg lengths, so it is never longer than a road
            // distance over the same legs.
            distance += distanceMetres(a, b);
        }
        List<DrivePath> paths = new ArrayList<DrivePath>();
        paths.add(new DrivePath(polyline, (float) distance));
        return new DriveRouteResult(from, to, paths);
    }

    /** Great-circle distance (haversine). */
    private static double distanceMetres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
