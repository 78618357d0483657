package com.caldevik.ui.schoolonline.ez;

import com.videogo.exception.BaseException;

/** Starts the voice talk; a failure is reported to the screen's handler like the SDK's own. */
class EZTalkStartTask implements Runnable {
    final EZPlayerActivity activity;

    EZTalkStartTask(EZPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.talkManager.startVoiceTalk();
        } catch (BaseException e) {
            e.printStackTrace();
            activity.handler.obtainMessage(EZPlayerActivity.MSG_VOICETALK_FAIL, e.getErrorCode(), 0).sendToTarget();
        }
    }
}
