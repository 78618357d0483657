/*
 * Negative-button handler for the delete prompt opened from a detail action; it only closes the
 * dialog and sends no request.
 */
package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DetailActionListener actionListener;

    CancelDialogListener(DetailActionListener detailactionlistener) {
        actionListener = detailactionlistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
