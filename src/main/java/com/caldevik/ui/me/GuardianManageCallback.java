/*
 * Handles the reply to a guardian change request from GuardianManageActivity. Flag 1 shows a
 * success toast and reloads the list through loadGuardians. Other flags show the server's message,
 * and HTTP or network failures show a fixed failure toast.
 */
package com.caldevik.ui.me;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "rawtypes", "unchecked" })
class GuardianManageCallback implements Callback<MobileMsg>{

	final GuardianManageActivity activity;

	GuardianManageCallback(GuardianManageActivity guardianManageActivity) {
		activity = guardianManageActivity;
	}

	public void onFailure(Throwable t) {
		ToastUtils.show(activity.getApplicationContext(), "设置失败，请检查您的网络");
	}

	public void onResponse(Response<MobileMsg> mobileMsg) {
		if (mobileMsg.isSuccess()) {
			if (mobileMsg.body().getFlag() == 1) {
				ToastUtils.show(activity.getApplicationContext(), "设置成功！");
				activity.loadGuardians();
			} else {
				ToastUtils.show(activity.getApplicationContext(), mobileMsg.body().getContent());
			}
		} else {
			ToastUtils.show(activity.getApplicationContext(), "设置失败，请稍后再试");
		}
	}
}
