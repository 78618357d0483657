// Stand-in for the Ezviz SDK's LocalInfo (the SDK's stored session): no Ezviz login, so no access token.
package com.videogo.util;

public class LocalInfo {
    private static final LocalInfo INSTANCE = new LocalInfo();

    public static LocalInfo getInstance() {
        return INSTANCE;
    }

    public String getAccessToken() {
        return "";
    }
}
