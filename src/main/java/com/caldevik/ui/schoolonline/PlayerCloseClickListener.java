/*
 * Closes the player when the full-screen click overlay is tapped, by calling exitWithResult, which
 * stops playback, sets result 1 and finishes.
 */
package com.caldevik.ui.schoolonline;

import android.view.View;

class PlayerCloseClickListener implements View.OnClickListener {
        PlayerCloseClickListener(PlayerActivity activity) {
            this.activity = activity;
        }

        final PlayerActivity activity;

        @Override
        public void onClick(View v) {
            activity.exitWithResult();
        }
    }
