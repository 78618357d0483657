/*
 * Runs on a timer against the shared state of one EZVoiceTalk, counting ticks in its mReconn
 * field.
 */
package com.videogo.voicetalk;

import com.videogo.util.LogUtil;

import java.util.TimerTask;

/**
 * Reconnect watchdog: after more than 10 ticks either restarts the voice talk or reports failure.
 */
class EZVoiceTalkReconnectTask extends TimerTask {
    final EZVoiceTalk voiceTalk;

    EZVoiceTalkReconnectTask(EZVoiceTalk voiceTalk) {
        this.voiceTalk = voiceTalk;
    }

    @Override
    public void run() {
        LogUtil.infoLog("EZVoiceTalk", "startReconnTimer mReconn:" + this.voiceTalk.mReconn);
        // When the talk has stopped, it cancels itself and asks EZVoiceTalk to stop the timer.
        if (this.voiceTalk.mStoped) {
            cancel();
            this.voiceTalk.stopReconnTimer();
            return;
        }
        this.voiceTalk.mReconn++;
        // The count rises before the check, so the eleventh run acts; mReconn is not reset here.
        if (this.voiceTalk.mReconn > 10) {
            cancel();
            // After two restarts, it reports message 114 with 400030 and the retry count instead.
            if (this.voiceTalk.mRetryCount >= 2) {
                LogUtil.infoLog("EZVoiceTalk", "startReconnTimer mRetryCount:" + this.voiceTalk.mRetryCount);
                this.voiceTalk.sendMessage(114, 400030, this.voiceTalk.mRetryCount, null);
                return;
            }
            this.voiceTalk.handleRestartVoiceTalk();
        }
    }
}
