/*
 * Forwards a tap on the system message list to SystemMsgActivity.onItemClick with only the row
 * position; the clicked view and the row id are not passed on.
 */
package com.caldevik.ui.me;

import android.view.View;
import android.widget.AdapterView;

class SystemMsgItemClickListener implements AdapterView.OnItemClickListener {
	final SystemMsgActivity$$ViewBinder binder;
	final SystemMsgActivity activity;
	SystemMsgItemClickListener(SystemMsgActivity$$ViewBinder binder, SystemMsgActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override public void onItemClick(AdapterView<?> p1, View p2, int p3, long p4) {
		this.activity.onItemClick(p3);
	}
}
