package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final DetailDiscussClickListener listener;

    DismissDialogListener2(DetailDiscussClickListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
