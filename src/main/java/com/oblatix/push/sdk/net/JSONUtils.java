/*
 * Reads the server's JSON replies. One method treats a reply as successful only when its status
 * field equals 200. The other takes clientId and mqtts from the nested data object and returns
 * them together, but only when both are present.
 */
package com.oblatix.push.sdk.net;

import android.text.TextUtils;

import com.oblatix.push.sdk.net.response.ClientIdData;

import org.json.JSONObject;

public class JSONUtils {
    public static final String CLIENT_ID = "clientId";
    public static final String MQTTS = "mqtts";
    public static final String STATUS = "status";
    public static final String CLIENT_ID_RESPONSE_DATA = "data";

    /**
     * Returns null if the object, its data member or either string is missing or empty. optString
     * gives an empty string for a missing key, which the emptiness check then rejects.
     */
    public static ClientIdData getClientIdData(JSONObject object) {
        JSONObject data = object != null ? object.optJSONObject(CLIENT_ID_RESPONSE_DATA) : null;
        String clientId = null;
        String mqtts = null;
        ClientIdData clientIdData = null;
        if (data != null) {
            clientId = data.optString(CLIENT_ID);
            mqtts = data.optString(MQTTS);
        }
        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(mqtts)) {
            clientIdData = new ClientIdData();
            clientIdData.setClientId(clientId);
            clientIdData.setMqtts(mqtts);
        }
        return clientIdData;
    }

    public static boolean isHttpSuccess(JSONObject jsonObject) {
        return jsonObject != null && jsonObject.optInt(STATUS) == 200;
    }
}
