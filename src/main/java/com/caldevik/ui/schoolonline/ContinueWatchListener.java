/*
 * Handles the continue button of the watch-time reminder dialog: it dismisses the dialog, clears
 * reminderShowing and restarts the playback that showRemindDialog stopped.
 */
package com.caldevik.ui.schoolonline;

import android.content.DialogInterface;

class ContinueWatchListener implements DialogInterface.OnClickListener {
        ContinueWatchListener(PlayerActivity activity) {
            this.activity = activity;
        }

        final PlayerActivity activity;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            activity.reminderShowing = false;
            activity.startPlayback();
        }
    }
