/*
 * Asks for one device's live-video link. getContent builds the query from HttpFetcher.apiPath, the
 * device id and the type field; fromJson reads errno and the tcsip, tcsport and devname fields
 * from the reply.
 */
package com.caldevik.bean;

import com.caldevik.error.ByteFetcher;
import com.caldevik.error.HttpFetcher;

import org.json.JSONException;
import org.json.JSONObject;

/** 设备实时视频链接: 流媒体服务器地址、端口和设备名. */
public class RealLinkEntity extends AbstractBaseEntity {
	private String deviceId;
	public String type;
	public String tcsip;
	public String tcsport;
	public String devname;

	public RealLinkEntity(String deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public void getContent(ByteFetcher fetcher) {
		// type is never assigned in this class; set it before calling, or the string concatenation
		// sends type=null.
		_getContent(fetcher, HttpFetcher.apiPath + "device/getRealLink&deviceId=" + deviceId + "&type=" + type);
	}

	@Override
	public void fromJson(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			// If errno is missing, getInt throws, the three reads below are skipped and the
			// exception is only printed.
			errno = obj.getInt("errno");
			tcsip = obj.optString("tcsip", null);
			tcsport = obj.optString("tcsport", null);
			devname = obj.optString("devname", null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
