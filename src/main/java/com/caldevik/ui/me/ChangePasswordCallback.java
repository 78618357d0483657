/*
 * Handles the change-password response. Flag 1 shows a success toast and finishes the activity. A
 * network failure, an unsuccessful HTTP result or any other flag re-enables the submit button,
 * restores its label and shows a toast.
 */
package com.caldevik.ui.me;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "rawtypes", "unchecked" })
class ChangePasswordCallback implements Callback<MobileMsg> {

	final ChangePasswordActivity activity;

	ChangePasswordCallback(ChangePasswordActivity changePasswordActivity) {
		activity = changePasswordActivity;
	}

	public void onFailure(Throwable t) {
		activity.btnSubmit.setEnabled(true);
		activity.btnSubmit.setText("提交");
		ToastUtils.show(activity.getApplicationContext(), "提交失败，请检查您的网络");
	}

	public void onResponse(Response<MobileMsg> mobileMsg) {
		if (mobileMsg.isSuccess()) {
			if (mobileMsg.body().getFlag() == 1) {
				ToastUtils.show(activity, "密码修改成功");
				activity.finish();
				return;
			} else {
				activity.btnSubmit.setEnabled(true);
				activity.btnSubmit.setText("提交");
				// When the server rejects the request, its content text is shown as the message.
				ToastUtils.show(activity.getApplicationContext(), mobileMsg.body().getContent());
			}
		} else {
			activity.btnSubmit.setEnabled(true);
			activity.btnSubmit.setText("提交");
			ToastUtils.show(activity.getApplicationContext(), "提交失败，请稍后再试");
		}
	}
}
