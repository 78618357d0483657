/*
 * Opens a two-item action dialog for one guardian row. The selected index goes to
 * GuardianActionDialogListener, which reaches the activity and the guardian through this
 * listener's fields.
 */
package com.caldevik.ui.me;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.caldevik.bean.Guardian;

class GuardianItemClickListener implements View.OnClickListener {
	final GuardianListCallback callback;
	final Guardian guardian;
	GuardianItemClickListener(GuardianListCallback callback, Guardian guardian) {
		this.callback = callback;
		this.guardian = guardian;
	}

	@Override public void onClick(View p1) {
		AlertDialog.Builder builder = new AlertDialog.Builder(callback.activity);
		builder.setItems(new String[] { "设为主监护人", "解除绑定" }, new GuardianActionDialogListener(this));
		builder.create().show();
	}
}
