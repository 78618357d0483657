/*
 * Handler that turns EZPlayer live-view messages and the activity's own voice-talk messages into
 * screen text: play success or failure updates tvPlayState, and talk success, failure or stop goes
 * to showTalk. For talk failures posted by EZTalkStartTask, arg1 is the SDK exception's error
 * code.
 */
package com.caldevik.ui.schoolonline.ez;

import android.os.Handler;
import android.os.Message;

import com.videogo.openapi.EZPlayer;

/** Shows on the Ezviz screen what the live view and the voice talk report. */
class EZMessageHandler extends Handler {
    final EZPlayerActivity activity;

    /**
     * The implicit no-argument Handler constructor binds to the constructing thread's Looper, so
     * create this on the main thread for the view updates to run there.
     */
    EZMessageHandler(EZPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        switch (msg.what) {
            case EZPlayer.MSG_REALPLAY_PLAY_SUCCESS:
                activity.tvPlayState.setText("正在播放");
                break;
            case EZPlayer.MSG_REALPLAY_PLAY_FAIL:
                activity.tvPlayState.setText("播放失败(" + msg.arg1 + ")");
                break;
            case EZPlayerActivity.MSG_VOICETALK_SUCCESS:
                activity.showTalk(true, "正在对讲");
                break;
            case EZPlayerActivity.MSG_VOICETALK_FAIL:
                activity.showTalk(false, "对讲失败(" + msg.arg1 + ")");
                break;
            case EZPlayerActivity.MSG_VOICETALK_STOP:
                activity.showTalk(false, "对讲已结束");
                break;
        }
    }
}
