/*
 * Debounced click handler for the change-password form; it calls ChangePasswordActivity.submit
 * whichever view was clicked, and the base class drops repeat taps that come too quickly.
 */
package com.caldevik.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {
	final ChangePasswordActivity$$ViewBinder binder;
	final ChangePasswordActivity activity;
	ChangePasswordClickListener(ChangePasswordActivity$$ViewBinder binder, ChangePasswordActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override public void doClick(View p1) {
		activity.submit();
	}
}
