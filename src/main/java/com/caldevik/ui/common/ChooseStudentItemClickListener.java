/*
 * Forwards item clicks on ChooseStudentActivity's list to its itemClick, keeping the binder that
 * created it beside the activity.
 */
package com.caldevik.ui.common;

import android.view.View;
import android.widget.AdapterView;

class ChooseStudentItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseStudentActivity$$ViewBinder binder;
  final ChooseStudentActivity activity;

   ChooseStudentItemClickListener(ChooseStudentActivity$$ViewBinder binder,
      ChooseStudentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only the row position p2 is passed on; the parent, the row view and the row id are ignored.
   */
  @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    activity.itemClick(p2);
  }
}
