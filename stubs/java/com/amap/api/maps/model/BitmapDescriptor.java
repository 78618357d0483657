// Stand-in for the AMap 3D map SDK's BitmapDescriptor (a marker image for the GL renderer):
// here only the hue of a default marker.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
