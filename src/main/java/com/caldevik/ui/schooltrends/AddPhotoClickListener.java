/*
 * Handles taps on the add-photo tile of the publish grid. At exactly 10 entries in the activity's
 * photo path list it only shows a limit toast; otherwise it opens the photo source dialog.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import com.caldevik.utils.ToastUtils;

class AddPhotoClickListener implements View.OnClickListener {

  final PublishPhotoAdapter adapter;

  AddPhotoClickListener(PublishPhotoAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    if (adapter.activity.photoPaths.size() == 10) {
      ToastUtils.show(adapter.activity.getApplicationContext(), "一次最多选择9张");
    } else {
      adapter.activity.showPhotoSourceDialog();
    }
  }
}
