/*
 * Click listener attached to the pause and mute buttons; its onClick body is empty, so tapping
 * them does nothing.
 */
package com.caldevik.ui.schoolonline;

import android.view.View;

class PlayerPlaceholderClickListener implements View.OnClickListener {
        PlayerPlaceholderClickListener(PlayerActivity activity) {
            this.activity = activity;
        }

        final PlayerActivity activity;

        @Override
        public void onClick(View v) {

        }
    }
