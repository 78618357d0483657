/*
 * Confirm button of the post delete dialog. It dismisses the dialog, then enqueues deletion by
 * post id. SpaceDeleteCallback reaches the adapter and the post back through this listener's
 * parent.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;

class SpaceDeleteConfirmListener implements DialogInterface.OnClickListener {
    final SpaceActionClickListener parent;

    SpaceDeleteConfirmListener(SpaceActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.adapter.activity.apiService.deleteClassesSpaceById(parent.space.getClassesSpaceId()).enqueue(new SpaceDeleteCallback(this));
    }
}
