/*
 * Positive-button handler of the reply deletion dialog. It dismisses the dialog and asks the
 * activity's API service to delete the captured reply by its id. It hands itself to
 * DeleteDiscussCallback so the callback can reach the reply container and index.
 */
package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.caldevik.bean.SchoolDynamicDiscuss;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

  final DiscussClickListener replyListener;
  final SchoolDynamicDiscuss discuss;
  final LinearLayout layout;
  /**
   * Index of the tapped reply view within the layout; this view is removed on success.
   */
  final int position;

  DeleteConfirmListener(DiscussClickListener replyListener, SchoolDynamicDiscuss discuss,
      LinearLayout layout, int position) {
    this.replyListener = replyListener;
    this.discuss = discuss;
    this.layout = layout;
    this.position = position;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    replyListener.adapter.activity.apiService.deleteSchoolDynamicDiscuss(discuss.getSchoolDynamicDiscussId())
        .enqueue(new DeleteDiscussCallback(this));
  }
}
