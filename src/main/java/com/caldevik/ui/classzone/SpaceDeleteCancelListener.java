/*
 * Cancel button of the post delete dialog. It dismisses the dialog without sending any request.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;

class SpaceDeleteCancelListener implements DialogInterface.OnClickListener {
    final SpaceActionClickListener parent;

    SpaceDeleteCancelListener(SpaceActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
