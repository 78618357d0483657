/*
 * Negative-button handler for the reply deletion dialog that only dismisses it, leaving the reply
 * and the server untouched.
 */
package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

class DiscussCancelDialogListener implements DialogInterface.OnClickListener {
  final DiscussClickListener replyListener;

  DiscussCancelDialogListener(DiscussClickListener replyListener) {
    this.replyListener = replyListener;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
