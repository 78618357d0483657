/*
 * Handles taps on the add-photo tile in the publish grid. It either refuses with a toast or opens
 * the activity's image-source dialog.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import com.caldevik.utils.ToastUtils;

class AddPhotoClickListener implements View.OnClickListener {
    final PublishPhotoAdapter adapter;

    AddPhotoClickListener(PublishPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // nine photos plus the "+" placeholder
        if (this.adapter.activity.photoPaths.size() == 10) {
            // When the list holds exactly ten entries, only the limit toast appears and no dialog
            // opens.
            ToastUtils.show(this.adapter.activity.getApplicationContext(), "一次最多选择9张");
        } else {
            this.adapter.activity.showPickDialog();
        }
    }
}
