/*
 * Tears down the current session, waits one second, raises the shared retry counter and starts
 * again through EZVoiceTalkManager.
 */
package com.videogo.voicetalk;

import com.videogo.exception.BaseException;

/**
 * Restarts the current voice talk session (CAS or TTS, depending on the real play type).
 */
class EZVoiceTalkRestartTask implements Runnable {
    final EZVoiceTalk voiceTalk;

    EZVoiceTalkRestartTask(EZVoiceTalk voiceTalk) {
        this.voiceTalk = voiceTalk;
    }

    @Override
    public void run() {
        // Any type other than 1, 2, 3 or 4 does nothing, and mRetryCount stays unchanged.
        if (this.voiceTalk.mRealPlayType == 1 || this.voiceTalk.mRealPlayType == 4) {
            this.voiceTalk.stopCasVoiceTalk();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Raised before the start, so both the failure message and EZVoiceTalkReconnectTask
            // see this attempt counted.
            this.voiceTalk.mRetryCount++;
            try {
                this.voiceTalk.voiceTalkManager.startCasVoiceTalk();
            } catch (BaseException e2) {
                e2.printStackTrace();
                // The start methods' exceptions are all caught as BaseException; the error code
                // and retry count go out as message 114.
                this.voiceTalk.sendMessage(114, e2.getErrorCode(), this.voiceTalk.mRetryCount, null);
            }
        } else if (this.voiceTalk.mRealPlayType == 2 || this.voiceTalk.mRealPlayType == 3) {
            this.voiceTalk.stopTtsVoiceTalk();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.voiceTalk.mRetryCount++;
            try {
                this.voiceTalk.voiceTalkManager.startRtspVoiceTalk();
            } catch (BaseException e2) {
                e2.printStackTrace();
                this.voiceTalk.sendMessage(114, e2.getErrorCode(), this.voiceTalk.mRetryCount, null);
            }
        }
    }
}
