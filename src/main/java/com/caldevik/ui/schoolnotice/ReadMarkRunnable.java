/*
 * Saves a clicked notice's id into HistoryStore, which initViews reads back into readIds the next
 * time the activity is set up; the activity runs it on a new thread, not on the thread handling
 * the click.
 */
package com.caldevik.ui.schoolnotice;

import com.caldevik.bean.KindergartenMsg;
import com.caldevik.storage.HistoryStore;

class ReadMarkRunnable implements Runnable {
        final SchoolNoticeActivity activity;
        final KindergartenMsg message;
        ReadMarkRunnable(SchoolNoticeActivity activity, KindergartenMsg message) {
            this.activity = activity;
            this.message = message;
        }

        @Override
        public void run() {
            HistoryStore.addHistory(activity.getApplicationContext(), message.getKindergartenMsgId());
        }
    }
