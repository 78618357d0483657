/*
 * Handles a dialog button by only dismissing the dialog; MeFragment uses it as the logout
 * confirmation's negative button.
 */
package com.caldevik.ui.me;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MeFragment fragment;

    CancelDialogListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
