package com.caldevik.ui.schoolonline.ez;

import android.view.View;

/** The talk button: stops a running talk, or starts one off the main thread (the SDK blocks while it connects). */
class EZTalkClickListener implements View.OnClickListener {
    final EZPlayerActivity activity;

    EZTalkClickListener(EZPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.talking) {
            activity.talkManager.stopVoiceTalk();
            return;
        }
        activity.btnTalk.setEnabled(false);
        activity.tvTalkState.setText("正在连接对讲");
        new Thread(new EZTalkStartTask(activity), "EZTalkStart").start();
    }
}
