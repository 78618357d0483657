/*
 * Forwards a list-row click's position to ClassLeaveListActivity.itemClick.
 */
package com.caldevik.ui.leave;

import android.view.View;
import android.widget.AdapterView;

class ClassItemClickListener implements AdapterView.OnItemClickListener {
    final ClassLeaveListActivity$$ViewBinder binder;

    final ClassLeaveListActivity activity;

    ClassItemClickListener(ClassLeaveListActivity$$ViewBinder binder, ClassLeaveListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is used; the view and row id are ignored.
        activity.itemClick(position);
    }
}
