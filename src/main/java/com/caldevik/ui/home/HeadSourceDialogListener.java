/*
 * Handles the head image source dialog: item 0 opens the camera with request code 2, and any other
 * item opens the gallery picker with the activity's pick request code. Both results come back to
 * the activity's onActivityResult.
 */
package com.caldevik.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class HeadSourceDialogListener implements DialogInterface.OnClickListener {

    final MyChildrenActivity activity;

    HeadSourceDialogListener(MyChildrenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            dialog.dismiss();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            activity.startActivityForResult(intent, 2);
        } else {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);// 激活系统图库，选择一张图片
            activity.startActivityForResult(intent, MyChildrenActivity.pickRequestCode);
        }
    }

}
