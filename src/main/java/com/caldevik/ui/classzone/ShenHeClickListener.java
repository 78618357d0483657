/*
 * Debounced click handler that calls the activity's clickShenHe; repeated taps made before the
 * debounce resets are ignored.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShenHeClickListener extends DebouncingOnClickListener
{
	ClassZoneActivity$$ViewBinder binder;
	ClassZoneActivity activity;
	
	ShenHeClickListener(ClassZoneActivity$$ViewBinder binder, ClassZoneActivity activity)
	{
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view)
	{
		activity.clickShenHe();
	}
}
