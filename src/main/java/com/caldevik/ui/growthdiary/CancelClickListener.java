/*
 * Negative-button handler that only dismisses the dialog; the held action listener is not used in
 * this class.
 */
package com.caldevik.ui.growthdiary;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DetailActionListener actionListener;

    CancelClickListener(DetailActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
