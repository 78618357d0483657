/*
 * Closes the dialog on any button press, ignoring which button was chosen.
 */
package com.caldevik.ui.growthdiary;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final DetailDiscussClickListener owner;

    DismissDialogListener(DetailDiscussClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        d.dismiss();
    }
}
