/*
 * Handles a server lookup for the about screen: when the response succeeds with flag 1, its
 * content is parsed as a PublicCode JSON array, and the first entry's code goes into the company
 * label or the phone label, depending on the key given at construction.
 */
package com.caldevik.ui.me;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.PublicCode;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class AboutInfoCallback implements Callback<MobileMsg> {

	final AboutActivity activity;
	final String key;

	AboutInfoCallback(AboutActivity aboutActivity, String code) {
		activity = aboutActivity;
		key = code;
	}

	public void onFailure(Throwable t) {
	}

	public void onResponse(Response<MobileMsg> mobileMsg) {
		if (mobileMsg.isSuccess()) {
			if (mobileMsg.body().getFlag() == 1) {
				try {
					List<PublicCode> list = JSON.parseArray(mobileMsg.body().getContent(), PublicCode.class);
					if (list != null) {
						// Any other key leaves both labels untouched; an empty list makes get(0)
						// throw, and the catch below absorbs it.
						if (key.equals("105")) {
							activity.tvCompany.setText(list.get(0).getPublicCode());
						} else if (key.equals("106")) {
							activity.tvTell.setText(list.get(0).getPublicCode());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
