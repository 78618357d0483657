package com.caldevik.ui.schoolonline;

import android.view.View;

class PlayerExtraClickListener implements View.OnClickListener {
        PlayerExtraClickListener(PlayerActivity activity) {
            this.activity = activity;
        }

        final PlayerActivity activity;

        @Override
        public void onClick(View v) {

        }
    }
