package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
  final ReplyClickListener2 replyListener;

  CancelDialogListener2(ReplyClickListener2 replyListener) {
    this.replyListener = replyListener;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
