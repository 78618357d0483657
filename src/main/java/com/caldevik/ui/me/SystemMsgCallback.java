/*
 * Loads the system message list. On flag 1 the overlay is hidden, the content is parsed as
 * SystemMsg entries and handed to the activity's adapter. The overlay comes back with an
 * empty-state message when the list is empty, null or unparsable, or when the request fails.
 */
package com.caldevik.ui.me;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.SystemMsg;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "rawtypes", "unchecked" })
class SystemMsgCallback implements Callback<MobileMsg> {

	final SystemMsgActivity activity;

	SystemMsgCallback(SystemMsgActivity systemMsgActivity) {
		activity = systemMsgActivity;
	}

	public void onFailure(Throwable t) {
		// A network failure shows the network error text instead of the empty-state message.
		activity.showOverlay(activity.getString(R.string.network_error));
	}

	public void onResponse(Response<MobileMsg> mobileMsg) {
		if (mobileMsg.isSuccess()) {
			if (mobileMsg.body().getFlag() == 1) {
				try {
					activity.hideOverlay();
					List<SystemMsg> list = JSON.parseArray(mobileMsg.body().getContent(), SystemMsg.class);
					if (list != null) {
						activity.adapter.setData(list);
						if (list.isEmpty()) {
							activity.showOverlay("暂无系统消息");
						}
					} else {
						activity.showOverlay("暂无系统消息");
					}
				} catch (Exception e) {
					e.printStackTrace();
					activity.showOverlay("暂无系统消息");
				}
			} else {
				activity.showOverlay("暂无系统消息");
			}
		} else {
			activity.showOverlay("暂无系统消息");
		}
	}
}
