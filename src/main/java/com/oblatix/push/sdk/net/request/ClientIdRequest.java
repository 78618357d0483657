/*
 * Holds the fields for a client-id request and turns them into the parameter map that
 * HttpUtils.post encodes into the request body. Setters fill the fields, and getMap copies their
 * current values under the server's key names.
 */
package com.oblatix.push.sdk.net.request;

import java.util.HashMap;
import java.util.Map;

public class ClientIdRequest {
    private String mDeviceId;
    private String mClientType;
    private String mToken;
    private String mAppkey;
    private String mVersion;
    private static final String APPKEY = "appKey";
    private static final String TOKEN = "token";
    private static final String CLIENTTYPE = "clientType";
    /**
     * The device id is sent under this key, so the server receives it as mac.
     */
    private static final String MAC = "mac";
    private static final String VERSION = "version";

    public String getAppKey() {
        return mAppkey;
    }

    public String getClientType() {
        return mClientType;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Builds a fresh map on each call, so later setter calls do not change a map already returned.
     * Unset fields go in as null, and post turns them into the text null through String.valueOf.
     */
    public Map getMap() {
        Map map = new HashMap();
        map.put(APPKEY, mAppkey);
        map.put(TOKEN, mToken);
        map.put(CLIENTTYPE, mClientType);
        map.put(MAC, mDeviceId);
        map.put(VERSION, mVersion);
        return map;
    }

    public String getToken() {
        return mToken;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setAppKey(String appkey) {
        mAppkey = appkey;
    }

    public void setClientType(String clientType) {
        mClientType = clientType;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

}
