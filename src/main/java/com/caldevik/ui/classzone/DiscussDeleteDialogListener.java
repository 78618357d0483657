/*
 * Confirm button of the reply delete dialog. It dismisses the dialog and asynchronously asks the
 * API to delete the reply by its id. The container and child index are passed on to
 * DeleteDiscussCallback, which removes the view on success.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.caldevik.bean.ClassesSpaceDiscuss;

class DiscussDeleteDialogListener implements DialogInterface.OnClickListener {
    final ClassesSpaceDiscuss discuss;
    final DiscussClickListener listener;
    final LinearLayout layout;
    /**
     * Index of the reply's view within layout when it was tapped.
     */
    final int position;

    DiscussDeleteDialogListener(DiscussClickListener listener, ClassesSpaceDiscuss discuss, final LinearLayout layout, final int position) {
        this.listener = listener;
        this.discuss = discuss;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.adapter.activity.apiService.deleteClassesSpaceDiscuss(discuss.getClassesSpaceDiscussId()).enqueue(new DeleteDiscussCallback(this));
    }
}
