/*
 * Handles the choice made in the publish screen's image source dialog: item 0 starts the camera,
 * and any other item opens the gallery picker.
 */
package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class PickImageListener implements DialogInterface.OnClickListener {
    final PublishToSchoolTrendsActivity activity;

    PickImageListener(PublishToSchoolTrendsActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Both branches close the dialog before starting the chooser; the result returns to the
        // activity's onActivityResult under request code 2 or requestPickPhoto.
        if(i == 0)
        {
            dialoginterface.dismiss();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            activity.startActivityForResult(intent, 2);
        } else
        {
            dialoginterface.dismiss();
            Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent1, PublishToSchoolTrendsActivity.requestPickPhoto);
        }
    }
}
