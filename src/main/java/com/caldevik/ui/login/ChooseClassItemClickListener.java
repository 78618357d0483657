/*
 * Forwards the position of a tapped row in the class list to ChooseClass4LoginActivity.itemClick.
 */
package com.caldevik.ui.login;

import android.view.View;
import android.widget.AdapterView;

class ChooseClassItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseClass4LoginActivity$$ViewBinder binder;
  final ChooseClass4LoginActivity activity;

  ChooseClassItemClickListener(ChooseClass4LoginActivity$$ViewBinder binder, ChooseClass4LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    // Only the position, the third argument, is passed on; the clicked view and row id are
    // dropped.
    activity.itemClick(p2);
  }
}
