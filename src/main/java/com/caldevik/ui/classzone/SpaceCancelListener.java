/*
 * Acts as the negative button of the delete-space dialog. It just closes the dialog and sends no
 * request.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;

class SpaceCancelListener implements DialogInterface.OnClickListener {
    final DetailClickListener parent;

    SpaceCancelListener(DetailClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
