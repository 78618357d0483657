/*
 * Shows a map with a driving route between two fixed points and a marker near them. initData
 * passes the saved state to the map view, takes its map, registers the activity as route-search
 * listener and starts an asynchronous drive query. The result arrives in onDriveRouteSearched,
 * which either draws the first path and adds the marker or toasts an error. The lifecycle
 * overrides pass pause, resume, destroy and state saving on to the map view.
 */
package com.caldevik.ui.carposition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.utils.ToastUtils;

public class CarpositionActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    public static final LatLng CENTER_POINT=new LatLng(30.675879,104.065855);
    /**
     * Position of the marker added after a route is drawn; the marker's snippet text repeats these
     * coordinates.
     */
    public static final LatLng MARKER_POINT=new LatLng(30.679879, 104.064855);
    private AMap aMap;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tvBarTitle)
    TextView tvBarTitle;
    @Bind(R.id.rlTitleBarO)
    RelativeLayout rlTitleBarO;
    //起点
    private LatLonPoint startPoint;
    //终点
    private LatLonPoint endPoint;

    private DriveRouteResult driveResult;

    private Marker marker;
    //驾车
    private int routeMode = 0;
    private RouteSearch routeSearch;
    public static void start(Activity caller){
        caller.startActivity(new Intent(caller,CarpositionActivity.class));
    }

    /**
     * 在地图上添加marker
     */
    private void addMarker(LatLng latlng) {
        // Anchor 0.5/0.5 centres the icon on the point, hue 330 sets the default pin's colour, and
        // the marker can be dragged. With no map yet, nothing is added and marker keeps its
        // previous value.
        MarkerOptions markerOptions = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latlng)
                .title("成都市")
                .snippet("成都市:30.679879, 104.064855")
                .icon(BitmapDescriptorFactory.defaultMarker(330.0f))
                .draggable(true);
        if (aMap != null) {
            marker = aMap.addMarker(markerOptions);
        }
    }
    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_map);
    }

    @Override
    protected void initViews() {

        // Start and end are fixed here, so every opening of the screen queries the same route.
        startPoint = new LatLonPoint(30.646646, 104.073516);//默认的定点

        endPoint = new LatLonPoint(30.633223, 104.14768);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The map view must get onCreate before getMap is called on it; the search started below
        // is answered later through the listener.
        mapView.onCreate(savedState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        searchRoute(startPoint, endPoint);
    }

    /**
     * 开始搜索路径规划方案
     */
    private void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // Uses the current routeMode; calculateDriveRouteAsyn returns at once and the answer comes
        // back in onDriveRouteSearched.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, routeMode, null, null,"");
        routeSearch.calculateDriveRouteAsyn(query);
    }
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Code 0 is success; 27 and 32 get the network and key messages, and any other code is
        // appended to the generic error text.
        if (errorCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                driveResult = result;
                // Only the first returned path is drawn.
                DrivePath drivePath = driveResult.getPaths().get(0);
                // Clearing wipes any earlier route and marker, so the marker has to be added after
                // the overlay, as below, or it would be lost.
                aMap.clear();
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this,
                    aMap, drivePath, driveResult.getStartPos(),
                    driveResult.getTargetPos());
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                // Moves the camera so the whole drawn route fits on screen.
                drivingRouteOverlay.zoomToSpan();
                addMarker(MARKER_POINT);
            } else {
                ToastUtils.show(this, R.string.no_driving_route_detail);
            }
        } else if (errorCode == 27) {
            ToastUtils.show(this,R.string.error_network);
        } else if (errorCode == 32) {
            ToastUtils.show(this,R.string.error_key);
        } else {
            ToastUtils.show(this,getString(R.string.error_other) + errorCode);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
    @Override
    public void onPause() {
        // Each lifecycle call reaches the map view after the superclass has handled it, keeping
        // the map in step with the activity.
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

}
