/*
 * Acts on the picture-source choice in MeFragment's dialog: it dismisses the dialog and starts
 * either the camera or the gallery picker, and MeFragment.onActivityResult later tells the two
 * results apart by request code.
 */
package com.caldevik.ui.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class ImageSourceListener implements DialogInterface.OnClickListener{
    final MeFragment fragment;

    ImageSourceListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 is the camera entry; any other index, which here can only be the second item,
        // opens the gallery.
        if (which == 0) {
            //拍照
            dialog.dismiss();
            // 调用系统的拍照功能
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            fragment.startActivityForResult(intent, MeFragment.REQUEST_CODE_CAMERA);
        } else {
            //相册
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(intent, fragment.requestCodePick);
        }
    }
}
