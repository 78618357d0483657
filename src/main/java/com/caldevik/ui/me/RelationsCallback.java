/*
 * Loads PublicCode entries for AddGuardianActivity. A reply with HTTP success and flag 1 is
 * parsed, and the result replaces the stored codes through PublicCodeStore. Failures and parse
 * errors are ignored.
 */
package com.caldevik.ui.me;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.PublicCode;
import com.caldevik.storage.PublicCodeStore;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
class RelationsCallback implements Callback<MobileMsg> {

	final AddGuardianActivity activity;

	RelationsCallback(AddGuardianActivity addGuardianActivity) {
		activity = addGuardianActivity;
	}

	public void onFailure(Throwable t) {
	}

	public void onResponse(Response<MobileMsg> mobileMsg) {
		if (mobileMsg.isSuccess() && mobileMsg.body().getFlag() == 1) {
			try {
				List<PublicCode> list = JSON.parseArray(mobileMsg.body().getContent(), PublicCode.class);
				if (list != null) {
					PublicCodeStore.replaceAll(activity.getApplicationContext(), list);
					// The picker is only shown when the load was not a silent first fetch
					if (!activity.firstLoad) {
						activity.showPublicCodePicker(list);
					}
					// The flag is cleared only after a non-null list arrives, so a failed first
					// fetch leaves the next successful fetch silent as well.
					activity.firstLoad = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
