/*
 * Touching the view closes the comment bar and hides the soft keyboard. Returning false leaves the
 * event unconsumed, so the view still handles it as usual.
 */
package com.caldevik.ui.classzone;

import android.view.MotionEvent;
import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;

class TouchHideCommentListener implements View.OnTouchListener
{
	ClassZoneActivity activity;
	TouchHideCommentListener(ClassZoneActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		activity.rlComment.setVisibility(View.GONE);
		InputMethodUtils.hideSoftInput(activity);
		return false;
	}
}
