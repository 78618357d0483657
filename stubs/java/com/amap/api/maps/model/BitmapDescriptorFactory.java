// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory: the default marker in a given hue.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
