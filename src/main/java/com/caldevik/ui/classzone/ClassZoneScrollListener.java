/*
 * Scroll listener for the class-space list that calls the activity's getScrollOffset on every
 * onScroll event; changes of scroll state are not acted on.
 */
package com.caldevik.ui.classzone;

import android.widget.AbsListView;

class ClassZoneScrollListener implements AbsListView.OnScrollListener
{
	ClassZoneActivity activity;
	ClassZoneScrollListener(ClassZoneActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		activity.getScrollOffset();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		
	}
}
