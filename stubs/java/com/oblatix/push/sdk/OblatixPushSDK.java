// Stand-in for the Oblatix push SDK's entry class OblatixPushSDK (missing from the SDK fragment in src/main):
// the app credentials; both null means the SDK was never initialised.
package com.oblatix.push.sdk;

public class OblatixPushSDK {
    public static String mAppKey;
    public static String mAppScrete;
}
