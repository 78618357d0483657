/*
 * Debounced click handler that calls GuardianManageActivity.add whichever view was clicked; quick
 * repeat taps are dropped by the base class.
 */
package com.caldevik.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuardianManageClickListener extends DebouncingOnClickListener {
	final GuardianManageActivity$$ViewBinder binder;
	final GuardianManageActivity activity;
	GuardianManageClickListener(GuardianManageActivity$$ViewBinder binder, GuardianManageActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override public void doClick(View p1) {
		activity.add();
	}
}
