package com.caldevik.ui.attendance;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards each item click on the class list to the activity's itemClick, passing only the row
 * position.
 */
class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ClassAttendanceListActivity$$ViewBinder binder;
    final ClassAttendanceListActivity activity;

    ItemClickListener(final ClassAttendanceListActivity$$ViewBinder binder,
                      final ClassAttendanceListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void onItemClick(final AdapterView<?> parent,
                                      final View view,
                                      final int position,
                                      final long id) {
        // This list has no header view, so the position given by the list matches the index into
        // the activity's classes.
        activity.itemClick(position);
    }
}
