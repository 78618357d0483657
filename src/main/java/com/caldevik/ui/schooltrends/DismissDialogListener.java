/*
 * Negative-button handler for the delete-comment dialog; it only dismisses the dialog, so
 * cancelling sends no request and leaves the comment list as it was.
 */
package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final DetailDiscussClickListener listener;

    DismissDialogListener(DetailDiscussClickListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
