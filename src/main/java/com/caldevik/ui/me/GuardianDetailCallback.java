/*
 * Fills the add-guardian form from an existing account. On flag 1 the content is parsed as a
 * Guardian, its id is stored on the activity, and its name, sex, account and a masked password are
 * shown, with those inputs then locked. Any other outcome, including a parse error, calls
 * resetForm.
 */
package com.caldevik.ui.me;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.Guardian;
import com.caldevik.bean.MobileMsg;

import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({ "rawtypes", "unchecked" })
class GuardianDetailCallback implements Callback<MobileMsg> {

	final AddGuardianActivity activity;

	GuardianDetailCallback(AddGuardianActivity addGuardianActivity) {
		activity = addGuardianActivity;
	}

	public void onFailure(Throwable t) {
		activity.resetForm();
	}

	public void onResponse(Response<MobileMsg> mobileMsg) {
		if (mobileMsg.isSuccess()) {
			if (mobileMsg.body().getFlag() == 1) {
				try {
					Guardian guardian = JSON.parseObject(mobileMsg.body().getContent(), Guardian.class);
					activity.guardianId = guardian.getGuardianId();
					activity.tvName.setText(guardian.getGuardianName());
					// Sex code 1 selects the male button and any other value selects the female
					// one; a null sex throws here and ends in the catch, which resets the form.
					activity.radioGroup.check(guardian.getSex().equals("1") ? R.id.rb_male : R.id.rb_female);
					activity.etAccount.setText(guardian.getUserName());
					activity.edPwd.setText("******");

					// An existing account was found, so its details cannot be edited here
					activity.tvName.setEnabled(false);
					activity.radioGroup.setEnabled(false);
					activity.etAccount.setEnabled(false);
					activity.edPwd.setEnabled(false);
					activity.rbFemale.setEnabled(false);
					activity.rbMale.setEnabled(false);
				} catch (Exception e) {
					activity.resetForm();
					e.printStackTrace();
				}
			} else {
				activity.resetForm();
			}
		} else {
			activity.resetForm();
		}
	}
}
