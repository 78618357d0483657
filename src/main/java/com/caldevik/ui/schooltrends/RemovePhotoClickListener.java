/*
 * Deletes the photo path at the bound position from the publish activity's list. It then refreshes
 * the adapter so the grid rebinds with shifted positions.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

class RemovePhotoClickListener implements View.OnClickListener {

  final PublishPhotoAdapter adapter;
  final int position;

  RemovePhotoClickListener(PublishPhotoAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View v) {
    adapter.activity.photoPaths.remove(position);
    adapter.notifyDataSetChanged();
  }
}
