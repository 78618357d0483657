/*
 * Turns the image-source dialog choice into an activity launch for a result, closing the dialog
 * first either way. The distinct request codes, 2 for the camera and pickRequestCode for the
 * gallery, let the activity tell the returned results apart.
 */
package com.caldevik.ui.growthdiary;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class ImageSourceClickListener implements DialogInterface.OnClickListener {
    final PublishToDiaryActivity activity;

    ImageSourceClickListener(PublishToDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // first item takes a photo with the camera, the other picks one from the gallery
        if (which == 0) {
            dialog.dismiss();
            this.activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
            return;
        }
        dialog.dismiss();
        this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PublishToDiaryActivity.pickRequestCode);
    }
}
