// Stand-in for the Ezviz SDK's LocalInfo (the SDK's stored session): keeps the access token that
// EzvizAPI.setAccessToken was given (none until then).
package com.videogo.util;

public class LocalInfo {
    private static final LocalInfo INSTANCE = new LocalInfo();

    private String accessToken = "";

    public static LocalInfo getInstance() {
        return INSTANCE;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken == null ? "" : accessToken;
    }
}
