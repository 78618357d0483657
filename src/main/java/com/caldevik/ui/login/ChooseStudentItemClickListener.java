/*
 * Forwards the position of a tapped row in the student list to
 * ChooseStudent4LoginActivity.itemClick.
 */
package com.caldevik.ui.login;

import android.view.View;
import android.widget.AdapterView;

class ChooseStudentItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseStudent4LoginActivity$$ViewBinder binder;
  final ChooseStudent4LoginActivity activity;

  ChooseStudentItemClickListener(ChooseStudent4LoginActivity$$ViewBinder binder, ChooseStudent4LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    // Only the position, the third argument, is passed on; the clicked view and row id are
    // dropped.
    activity.itemClick(p2);
  }
}
