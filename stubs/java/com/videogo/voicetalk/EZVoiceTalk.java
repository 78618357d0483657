// Stand-in for the Ezviz SDK's EZVoiceTalk (two-way audio with a camera over CAS or the TTS cloud),
// the class whose helpers EZVoiceTalkManager and the EZVoiceTalk*Task classes in src/main are. A plain stand-in:
// a session only changes state, no audio is recorded or sent. It tells the Handler as the SDK does:
// 113 talk started, 115 talk stopped, 114 failed (arg1 the error code, arg2 the retry count; sent by the restart and reconnect tasks).
// A TTS (cloud) talk whose URI carries no session (no access token) is refused with error 10002.
package com.videogo.voicetalk;

import android.content.Context;
import android.os.Handler;

import com.hik.CASClient.ST_STREAM_INFO;
import com.videogo.camera.CameraInfoEx;
import com.videogo.common.PlayTimeInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.TTSClientSDKException;
import com.videogo.util.LogUtil;

class EZVoiceTalk {
    private static final String TAG = "EZVoiceTalk";
    private static final int MSG_REALPLAY_VOICETALK_SUCCESS = 113;
    private static final int MSG_REALPLAY_VOICETALK_STOP = 115;
    private static final int ERROR_ACCESS_TOKEN = 10002;

    int mRealPlayType = 0;
    int mRetryCount = 0;
    int mReconn = 0;
    boolean mStoped = false;
    EZVoiceTalkManager voiceTalkManager;
    byte[] data;
    int len;

    private final Context context;
    private final PlayTimeInfo playTimeInfo = new PlayTimeInfo();
    private Handler handler;
    private boolean reportTalkVolume;
    private boolean voiceTalkStatus;
    private boolean talking;

    EZVoiceTalk(Context context, EZVoiceTalkManager manager) {
        this.context = context;
        this.voiceTalkManager = manager;
    }

    void startCasVoiceTalk(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo, ST_STREAM_INFO streamInfo,
            int realPlayType) throws CASClientSDKException {
        start(realPlayType);
    }

    void startTtsVoiceTalk(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfo, String ttsUri, int realPlayType)
            throws TTSClientSDKException {
        int query = ttsUri.indexOf('?');
        if (query < 0 || ttsUri.startsWith(":", query + 1)) { // tts://...?session:vtduToken:isp:2
            throw new TTSClientSDKException("startVoiceCom fail, no session", ERROR_ACCESS_TOKEN, mRetryCount);
        }
        start(realPlayType);
    }

    private synchronized void start(int realPlayType) {
        mRealPlayType = realPlayType;
        mStoped = false;
        mReconn = 0;
        talking = true;
        LogUtil.infoLog(TAG, "voice talk started, type " + realPlayType);
        sendMessage(MSG_REALPLAY_VOICETALK_SUCCESS, 0, 0, null);
    }

    synchronized void stopCasVoiceTalk() {
        stop();
    }

    synchronized void stopTtsVoiceTalk() {
        stop();
    }

    private void stop() {
        stopReconnTimer();
        if (talking) {
            talking = false;
            sendMessage(MSG_REALPLAY_VOICETALK_STOP, 0, 0, null);
        }
    }

    /** The device stand-in has no speaker: the data is dropped. */
    void sendVoiceData(byte[] buffer, int length) {
    }

    void sendMessage(int what, int arg1, int arg2, Object obj) {
        Handler target = handler;
        if (target != null) {
            target.obtainMessage(what, arg1, arg2, obj).sendToTarget();
        }
    }

    /** The stand-in runs no reconnect watchdog (nothing drops): only the counter is reset. */
    synchronized void stopReconnTimer() {
        mReconn = 0;
    }

    void handleRestartVoiceTalk() {
        new Thread(new EZVoiceTalkRestartTask(this), "EZVoiceTalk-restart").start();
    }

    PlayTimeInfo getPlayTimeInfo() {
        return playTimeInfo;
    }

    void setHandler(Handler handler) {
        this.handler = handler;
    }

    void setReportTalkVolume(boolean reportTalkVolume) {
        this.reportTalkVolume = reportTalkVolume;
    }

    void setStopStatus(boolean stopStatus) {
        this.mStoped = stopStatus;
    }

    void setVoiceTalkStatus(boolean voiceTalkStatus) {
        this.voiceTalkStatus = voiceTalkStatus;
    }
}
