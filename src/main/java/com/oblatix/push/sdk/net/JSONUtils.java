package com.oblatix.push.sdk.net;

import android.text.TextUtils;

import com.oblatix.push.sdk.net.response.ClientIdData;

import org.json.JSONObject;

public class JSONUtils {
    public static final String CLIENT_ID = "clientId";
    public static final String MQTTS = "mqtts";
    public static final String STATUS = "status";
    public static final String CLIENT_ID_RESPONSE_DATA = "data";

    public static ClientIdData getClientIdData(JSONObject object) {
        JSONObject data = object != null ? object.optJSONObject(CLIENT_ID_RESPONSE_DATA) : null;
        String mClientId = null;
        String mMqtts = null;
        ClientIdData wsClientIdData = null;
        if (data != null) {
            mClientId = data.optString(CLIENT_ID);
            mMqtts = data.optString(MQTTS);
        }
        if (!TextUtils.isEmpty(mClientId) && !TextUtils.isEmpty(mMqtts)) {
            wsClientIdData = new ClientIdData();
            wsClientIdData.setClientId(mClientId);
            wsClientIdData.setMqtts(mMqtts);
        }
        return wsClientIdData;
    }

    public static boolean isHttpSuccess(JSONObject jsonObject) {
        return jsonObject != null && jsonObject.optInt(STATUS) == 200;
    }
}
