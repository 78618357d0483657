/*
 * Watches the phone field of the add-guardian form and, on every edit, either asks the activity to
 * look up an existing account or clears the form.
 */
package com.caldevik.ui.me;

import android.text.Editable;
import android.text.TextWatcher;

class AddGuardianPhoneWatcher implements TextWatcher {

	final AddGuardianActivity activity;

	AddGuardianPhoneWatcher(AddGuardianActivity addGuardianActivity) {
		activity = addGuardianActivity;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only input of exactly 11 characters starting with 1 triggers a lookup; for example, a
		// 10-character entry resets the form.
		if (activity.etPhone.getText().length() == 11 && (activity.etPhone.getText().toString().startsWith("1"))) {
			activity.checkAccount(activity.etPhone.getText().toString());
		} else {
			activity.resetForm();
		}
	}
}
