// Stand-in for the Ezviz SDK's EzvizAPI (client of the Ezviz cloud): stores the access token in LocalInfo,
// caches no VTDU tokens.
package com.videogo.openapi;

import com.videogo.util.LocalInfo;

public class EzvizAPI {
    private static final EzvizAPI INSTANCE = new EzvizAPI();

    public static EzvizAPI getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        LocalInfo.getInstance().setAccessToken(accessToken);
    }

    public void clearVtduTokens() {
    }
}
