// Stand-in for the Ezviz SDK's EzvizAPI (client of the Ezviz cloud): it caches no VTDU tokens.
package com.videogo.openapi;

public class EzvizAPI {
    private static final EzvizAPI INSTANCE = new EzvizAPI();

    public static EzvizAPI getInstance() {
        return INSTANCE;
    }

    public void clearVtduTokens() {
    }
}
