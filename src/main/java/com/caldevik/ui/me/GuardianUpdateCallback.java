/*
 * Logs the result of a guardian update made for MeFragment. It counts as success only when the
 * HTTP call succeeds with flag 1, and every failure just writes a debug line, with no message to
 * the user.
 */
package com.caldevik.ui.me;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.Logger;

import retrofit2.Callback;
import retrofit2.Response;

class GuardianUpdateCallback implements Callback<MobileMsg> {

	final MeFragment fragment;

	GuardianUpdateCallback(MeFragment meFragment) {
		fragment = meFragment;
	}

	public void onFailure(Throwable t) {
		Logger.debug("updateGuardian failure.");
	}

	public void onResponse(Response<MobileMsg> mobileMsg) {
		if (mobileMsg.isSuccess()) {
			if (mobileMsg.body().getFlag() == 1) {
				Logger.debug("updateGuardian success.");
			} else {
				Logger.debug("updateGuardian failure:" + mobileMsg.body().getContent());
			}
		} else {
			Logger.debug("updateGuardian failure.");
		}
	}
}
