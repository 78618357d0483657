/*
 * Cancel button of the trend-delete dialog opened by TrendActionClickListener; it only dismisses
 * the dialog, so no delete request is sent.
 */
package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

class TrendDeleteCancelListener implements DialogInterface.OnClickListener {

    final TrendActionClickListener owner;

    TrendDeleteCancelListener(TrendActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
