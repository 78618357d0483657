/*
 * Positive-button handler for the detail screen's delete prompt: it closes the dialog, then asks
 * the API to delete the shown dynamic by its id, and DeleteDetailCallback handles the reply.
 */
package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DetailActionListener actionListener;

    ConfirmDeleteListener(DetailActionListener detailactionlistener) {
        actionListener = detailactionlistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        actionListener.activity.apiService.deleteSchoolDynamicById(actionListener.dynamic.getSchoolDynamicId()).enqueue(new DeleteDetailCallback(this));
    }
}
