/*
 * Opens the bus map from the parent's grid and checks what the route search draws on the AMap map.
 * A good search gives the two route markers, the bus marker, one polyline and the shown bounds. A
 * failed search gives a toast and an empty map. Failures are set through RouteSearch.nextError
 * before the map screen opens.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.route.RouteSearch;
import com.caldevik.ui.carposition.CarpositionActivity;
import com.caldevik.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The school bus map (grid 校车位置): the route searched and drawn, the bus marker, failed searches. */
public class MapTest extends AppTest {

    @Test
    public void theMapDrawsTheRouteBetweenItsPointsAndTheBusMarker() {
        MainActivity main = logInParent();
        AMap map = openMap(main);
        // The markers arrive only after the route search answers, so the wait is on their count.
        waitUntil(() -> map.getMarkers().size() == 3);
        assertEquals(1, map.getPolylines().size());
        List<Marker> markers = map.getMarkers();
        assertEquals(new LatLng(30.646646, 104.073516), markers.get(0).getPosition());
        assertEquals(new LatLng(30.633223, 104.14768), markers.get(1).getPosition());
        assertEquals(CarpositionActivity.MARKER_POINT, markers.get(2).getPosition());
        // The bounds span both route points. The smaller latitude 30.633223 with the smaller
        // longitude 104.073516 form the first corner, and 30.646646 with 104.14768 form the
        // second.
        LatLng[] shown = map.getShownBounds();
        assertNotNull(shown);
        assertEquals(new LatLng(30.633223, 104.073516), shown[0]);
        assertEquals(new LatLng(30.646646, 104.14768), shown[1]);
    }

    @Test
    public void aFailedSearchShowsItsMessageAndDrawsNothing() {
        MainActivity main = logInParent();
        assertFails(main, 0, "没有搜索到相关路线");
        assertFails(main, 27, "网络出错，请检查网络");
        assertFails(main, 32, "key验证无效");
        assertFails(main, 12, "未知错误，错误码：12");
    }

    private static AMap openMap(MainActivity main) {
        tapItem(main, "校车位置");
        return ((MapView) next(CarpositionActivity.class).findViewById(R.id.mapView)).getMap();
    }

    private static void assertFails(MainActivity main, int code, String message) {
        // Set before the screen opens, so the search it starts reports this code. A code without
        // its own message, such as 12, is shown with the code appended.
        RouteSearch.nextError = code;
        AMap map = openMap(main);
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(map.getMarkers().isEmpty() && map.getPolylines().isEmpty());
    }
}
