package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final TrendActionClickListener owner;

    DismissDialogListener(TrendActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
