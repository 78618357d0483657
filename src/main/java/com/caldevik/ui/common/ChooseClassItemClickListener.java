/*
 * Forwards item clicks on ChooseClassActivity's list to its itemClick, keeping the binder that
 * created it beside the activity.
 */
package com.caldevik.ui.common;

import android.view.View;
import android.widget.AdapterView;

class ChooseClassItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseClassActivity$$ViewBinder binder;
  final ChooseClassActivity activity;

   ChooseClassItemClickListener(ChooseClassActivity$$ViewBinder binder,
      ChooseClassActivity activity) {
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
