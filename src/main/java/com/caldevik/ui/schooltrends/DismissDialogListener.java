package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final TrendItemHolder owner;

    DismissDialogListener(TrendItemHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
