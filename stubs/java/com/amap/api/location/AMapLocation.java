// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location with AMap's
// error code (0 = success) and the resolved city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    /**
     * Always "success" even with a nonzero errorCode, whereas the AMap SDK describes the actual
     * error.
     */
    private final String errorInfo = "success";
    private String city;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "AMapLocation{latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", city=" + city
                + ", errorCode=" + errorCode + ", errorInfo=" + errorInfo + "}";
    }
}
