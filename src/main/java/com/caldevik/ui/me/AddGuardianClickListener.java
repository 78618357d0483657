/*
 * Debounced click handler that passes the clicked view on to AddGuardianActivity.click; the base
 * class drops repeat taps that come in quick succession.
 */
package com.caldevik.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddGuardianClickListener extends DebouncingOnClickListener {
	final AddGuardianActivity$$ViewBinder binder;
	final AddGuardianActivity activity;
	AddGuardianClickListener(AddGuardianActivity$$ViewBinder binder, AddGuardianActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override public void doClick(View p1) {
		activity.click(p1);
	}
}
