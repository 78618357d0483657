/*
 * Receives the result of the add-guardian request. Flag 1 finishes the activity with RESULT_OK for
 * the activity that started it. Every other outcome shows a toast, re-enables the add button and
 * restores its label.
 */
package com.caldevik.ui.me;

import android.app.Activity;

import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "rawtypes", "unchecked" })
class AddGuardianCallback implements Callback<MobileMsg> {

	final AddGuardianActivity activity;

	AddGuardianCallback(AddGuardianActivity addGuardianActivity) {
		activity = addGuardianActivity;
	}

	public void onFailure(Throwable t) {
		ToastUtils.show(activity.getApplicationContext(), activity.getString(R.string.network_error));
		// The button is re-enabled on every failure path, so the user can tap it again after an
		// error.
		activity.tvAdd.setEnabled(true);
		activity.tvAdd.setText("立即添加");
	}

	public void onResponse(Response<MobileMsg> mobileMsg) {
		if (mobileMsg.isSuccess()) {
			if (mobileMsg.body().getFlag() == 1) {

				activity.setResult(Activity.RESULT_OK);
				activity.finish();

			} else {
				ToastUtils.show(activity.getApplicationContext(), mobileMsg.body().getContent());
				activity.tvAdd.setEnabled(true);
				activity.tvAdd.setText("立即添加");
			}
		} else {
			ToastUtils.show(activity.getApplicationContext(), "添加失败，请重试");
			activity.tvAdd.setEnabled(true);
			activity.tvAdd.setText("立即添加");
		}
	}
}
