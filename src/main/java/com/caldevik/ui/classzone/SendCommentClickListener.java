/*
 * Debounced click handler for the send button that calls the activity's sendComment.
 * DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCommentClickListener extends DebouncingOnClickListener
{
	ClassZoneActivity$$ViewBinder binder;
	ClassZoneActivity activity;
	
	SendCommentClickListener(ClassZoneActivity$$ViewBinder binder, ClassZoneActivity activity)
	{
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view)
	{
		activity.sendComment();
	}
}
