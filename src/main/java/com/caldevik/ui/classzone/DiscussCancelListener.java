/*
 * Acts as the negative button of the delete-comment dialog. It only dismisses the dialog and
 * leaves the comment untouched.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;

class DiscussCancelListener implements DialogInterface.OnClickListener {

    final DetailDiscussClickListener parent;

    DiscussCancelListener(DetailDiscussClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
