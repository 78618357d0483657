/*
 * Forwards the position of a tapped row in the kindergarten list to
 * ChooseKindergarten4LoginActivity.itemClick.
 */
package com.caldevik.ui.login;

import android.view.View;
import android.widget.AdapterView;

class ChooseKindergartenItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseKindergarten4LoginActivity$$ViewBinder binder;
  final ChooseKindergarten4LoginActivity activity;

  ChooseKindergartenItemClickListener(ChooseKindergarten4LoginActivity$$ViewBinder binder, ChooseKindergarten4LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    // Only the position, the third argument, is passed on; the clicked view and row id are
    // dropped.
    activity.itemClick(p2);
  }
}
