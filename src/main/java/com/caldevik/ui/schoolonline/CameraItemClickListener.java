/*
 * Forwards a tap on a grid item to SelectCameraActivity.itemClick with the tapped position.
 * SelectCameraActivity$$ViewBinder creates it while binding the grid and passes itself in.
 */
package com.caldevik.ui.schoolonline;

import android.view.View;
import android.widget.AdapterView;

class CameraItemClickListener implements AdapterView.OnItemClickListener {
  final SelectCameraActivity$$ViewBinder binder;
  final SelectCameraActivity target;

  CameraItemClickListener(SelectCameraActivity$$ViewBinder binder, SelectCameraActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void onItemClick(
    AdapterView<?> parent,
    View view,
    int position,
    long id
  ) {
    target.itemClick(position);
  }
}
