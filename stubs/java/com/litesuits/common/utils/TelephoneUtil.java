// Stand-in for litesuits-common's TelephoneUtil (not served by any registry):
// the device id, falling back to ANDROID_ID (or "") where the IMEI may not be read.
package com.litesuits.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class TelephoneUtil {

    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String imei = tm.getDeviceId();
                if (imei != null && imei.length() > 0) {
                    return imei;
                }
            }
        } catch (Exception e) {
            // SecurityException on API 29+, or no telephony at all
        }
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId != null ? androidId : "";
        } catch (Exception e) {
            return "";
        }
    }
}
