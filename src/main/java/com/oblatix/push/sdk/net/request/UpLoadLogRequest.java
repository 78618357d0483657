/*
 * Carries an app key, a client id and a log text. getMap packs them into a parameter map of the
 * kind HttpUtils.post encodes.
 */
package com.oblatix.push.sdk.net.request;

import java.util.HashMap;
import java.util.Map;

public class UpLoadLogRequest {
    private String mAppkey;
    private String mClientId;
    private String log;
    private static final String APPKEY = "appKey";
    private static final String CLIENT_ID = "clientId";
    /**
     * The log text is sent under the key call, not log.
     */
    private static final String CALL = "call";

    public String getAppKey() {
        return mAppkey;
    }

    public String getClientId() {
        return mClientId;
    }

    public String getLog() {
        return log;
    }

    public Map getMap() {
        Map map = new HashMap();
        map.put(APPKEY, getAppKey());
        map.put(CLIENT_ID, getClientId());
        map.put(CALL, getLog());
        return map;
    }

    public void setAppKey(String appKey) {
        mAppkey = appKey;
    }

    public void setClientId(String clientId) {
        mClientId = clientId;
    }

    public void setLog(String log) {
        this.log = log;
    }

}
