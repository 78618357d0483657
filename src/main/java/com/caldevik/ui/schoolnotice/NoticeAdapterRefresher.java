/*
 * Tells the activity's adapter to redraw its rows; the activity posts it with a delay after a
 * notice is clicked.
 */
package com.caldevik.ui.schoolnotice;

class NoticeAdapterRefresher implements Runnable {
        final SchoolNoticeActivity activity;

        NoticeAdapterRefresher(SchoolNoticeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.adapter.notifyDataSetChanged();
        }
    }
