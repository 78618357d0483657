/*
 * Forwards a click on a student row to the activity's itemClick, passing only the row position and
 * dropping the view and row id.
 */
package com.caldevik.ui.common;

import android.view.View;
import android.widget.AdapterView;

/** Item click of ChooseStudentByClassIdActivity's list. */
class ChooseStudentByClassIdItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseStudentByClassIdActivity$$ViewBinder binder;
  final ChooseStudentByClassIdActivity activity;

   ChooseStudentByClassIdItemClickListener(ChooseStudentByClassIdActivity$$ViewBinder binder,
      ChooseStudentByClassIdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    activity.itemClick(p2);
  }
}
