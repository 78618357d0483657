/*
 * Handles taps on the add-photo tile of the publish grid. It either refuses with a toast or opens
 * the photo source dialog.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import com.caldevik.utils.ToastUtils;

class AddPhotoClickListener implements View.OnClickListener {
    final PublishPhotoAdapter parent;

    AddPhotoClickListener(PublishPhotoAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // selectedPhotos also holds the trailing "+" placeholder entry, so a size of 10 means nine
        // real photos are already chosen.
        if (parent.activity.selectedPhotos.size() == 10) {
            ToastUtils.show(parent.activity.getApplicationContext(), "一次最多选择9张");
        } else {
            parent.activity.showPhotoSourceDialog();
        }
    }
}
