/*
 * Click listener that finishes the activity it was built with; BaseActivity attaches it to the top
 * bar's left button.
 */
package com.caldevik.base;

import android.view.View;

class FinishOnClickListener implements android.view.View.OnClickListener {
	final BaseActivity activity;

	FinishOnClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
