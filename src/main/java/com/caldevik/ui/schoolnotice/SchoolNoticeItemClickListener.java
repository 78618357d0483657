/*
 * Forwards each list item click to SchoolNoticeActivity.onItemClick, passing only the row
 * position; the clicked view and the row id are ignored.
 */
package com.caldevik.ui.schoolnotice;

import android.view.View;
import android.widget.AdapterView;

class SchoolNoticeItemClickListener implements AdapterView.OnItemClickListener {
    final SchoolNoticeActivity$$ViewBinder binder;
    final SchoolNoticeActivity activity;

    SchoolNoticeItemClickListener(SchoolNoticeActivity$$ViewBinder binder, SchoolNoticeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.onItemClick(position);
    }
}
