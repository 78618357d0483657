// Stand-in for the Ezviz SDK's AppManager (app-wide network state of the SDK): neutral values.
package com.videogo.main;

public class AppManager {
    public static final int ISP_TYPE_DIANXIN = 0;

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public int getNetType() {
        return 0;
    }

    public int getPlayISPType(int defaultType) {
        return defaultType;
    }
}
