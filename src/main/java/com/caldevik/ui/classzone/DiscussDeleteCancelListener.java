/*
 * Cancel button of the reply delete dialog. It only dismisses the dialog, so the reply stays.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;

class DiscussDeleteCancelListener implements DialogInterface.OnClickListener {
    final DiscussClickListener parent;

    DiscussDeleteCancelListener(DiscussClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
