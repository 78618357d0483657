package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

/** Confirm button of the list's delete dialog: deletes the row's school dynamic. */
class TrendDeleteConfirmListener implements DialogInterface.OnClickListener {

    final TrendActionClickListener owner;

    TrendDeleteConfirmListener(TrendActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the request is enqueued. DeleteTrendCallback handles the
        // result, and nothing here retries.
        dialog.dismiss();
        owner.adapter.activity.apiService.deleteSchoolDynamicById(owner.item.getSchoolDynamicId()).enqueue(new DeleteTrendCallback(this));
    }
}
