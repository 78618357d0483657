/*
 * Negative-button handler for the verify screen's delete prompt; its onClick does nothing, since
 * an AlertDialog button click closes the dialog on its own.
 */
package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

class CancelStatusListener implements DialogInterface.OnClickListener {
    final VerifyActionListener owner;

    CancelStatusListener(VerifyActionListener verifyactionlistener) {
        owner = verifyactionlistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
