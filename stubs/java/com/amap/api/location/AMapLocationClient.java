// Stand-in for the AMap location SDK's AMapLocationClient (device positioning plus AMap's remote
// geocoding): when the caller starts it, it reports one fixed test position (Chengdu) on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String TEST_CITY = "成都市";
    private static final double TEST_LATITUDE = 30.6466;
    private static final double TEST_LONGITUDE = 104.0735;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable deliverFix = new Runnable() {
        @Override
        public void run() {
            AMapLocationListener current = listener;
            if (current != null) {
                current.onLocationChanged(testLocation());
            }
        }
    };
    private volatile AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(deliverFix);
        // Posts a single fixed position per call; the stored option is never read, so interval and
        // one-shot settings, which steer the AMap client's repeated updates, change nothing.
        mainHandler.post(deliverFix);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(deliverFix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation testLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(TEST_LATITUDE);
        location.setLongitude(TEST_LONGITUDE);
        location.setTime(System.currentTimeMillis());
        location.setErrorCode(0);
        location.setCity(TEST_CITY);
        return location;
    }
}
