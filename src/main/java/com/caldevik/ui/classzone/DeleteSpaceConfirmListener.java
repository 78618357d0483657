/*
 * Acts as the positive button of the delete-space dialog. It closes the dialog and sends the
 * delete request for the space held by the detail listener, and DeleteSpaceCallback handles the
 * reply.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;

class DeleteSpaceConfirmListener implements DialogInterface.OnClickListener {
    final DetailClickListener parent;

    DeleteSpaceConfirmListener(DetailClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.apiService.deleteClassesSpaceById(parent.space.getClassesSpaceId()).enqueue(new DeleteSpaceCallback(this));
    }
}
