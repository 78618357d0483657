/*
 * Handles the photo source dialog. Item 0 launches the camera, and any other item opens the
 * gallery picker; each is started for a result that the activity receives.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class PickImageDialogListener implements DialogInterface.OnClickListener {
    final PublishToClassActivity activity;

    PickImageDialogListener(PublishToClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            dialog.dismiss();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera uses request code 2 and the gallery uses REQUEST_PICK_PHOTO, so the
            // activity's result handler can tell the two apart.
            activity.startActivityForResult(intent, 2);
        } else {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, PublishToClassActivity.REQUEST_PICK_PHOTO);
        }
    }
}
