/*
 * Pull-to-refresh reloads from page 1. Load-more increments the activity's page before requesting
 * it, so a current page of 2 becomes a request for page 3.
 */
package com.caldevik.ui.classzone;

import com.caldevik.wediget.xlistview.XListViewListener;

class PullRefreshListener implements XListViewListener
{
	ClassZoneActivity activity;
	PullRefreshListener(ClassZoneActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefresh()
	{
		activity.page = 1;
		activity.loadSpaces(activity.page, 0);
	}

	@Override
	public void onLoadMore()
	{
		activity.loadSpaces(++activity.page, 0);
	}
}
