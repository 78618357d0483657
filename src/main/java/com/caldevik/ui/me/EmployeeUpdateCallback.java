/*
 * Logs the outcome of an employee update. It counts as success only when the HTTP call succeeds
 * with flag 1. Every other outcome, including a network failure, only writes a debug line, so the
 * user sees nothing.
 */
package com.caldevik.ui.me;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.Logger;

import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("rawtypes")
class EmployeeUpdateCallback implements Callback<MobileMsg> {

	final MeFragment fragment;

	EmployeeUpdateCallback(MeFragment meFragment) {
		fragment = meFragment;
	}

	public void onFailure(Throwable t) {
		Logger.debug("updateEmployee failure.");
	}

	public void onResponse(Response<MobileMsg> mobileMsg) {
		if (mobileMsg.isSuccess()) {
			if (mobileMsg.body().getFlag() == 1) {
				Logger.debug("updateEmployee success.");
			} else {
				Logger.debug("updateEmployee failure:" + mobileMsg.body().getContent());
			}
		} else {
			Logger.debug("updateEmployee failure.");
		}

	}

}
