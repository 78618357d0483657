// Stand-in for the Ezviz SDK's EZPlayer (live view of one camera of the Ezviz cloud, decoded by the SDK's
// native player onto the given surface). The real one is made by EZOpenSDK.createPlayer(deviceSerial, cameraNo);
// here it is made directly. A plain stand-in: it decodes and draws nothing; startRealPlay reports to the Handler
// MSG_REALPLAY_PLAY_SUCCESS, or MSG_REALPLAY_PLAY_FAIL (arg1 the error code) when no access token was set.
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.util.LocalInfo;

public class EZPlayer {
    public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    public static final int MSG_REALPLAY_PLAY_FAIL = 103;
    /** The Ezviz cloud's code for a missing or expired access token. */
    public static final int ERROR_ACCESS_TOKEN = 10002;

    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private boolean playing;

    public EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public boolean startRealPlay() {
        playing = !LocalInfo.getInstance().getAccessToken().isEmpty();
        if (handler != null) {
            handler.obtainMessage(playing ? MSG_REALPLAY_PLAY_SUCCESS : MSG_REALPLAY_PLAY_FAIL,
                    playing ? 0 : ERROR_ACCESS_TOKEN, 0).sendToTarget();
        }
        return true;
    }

    public boolean stopRealPlay() {
        playing = false;
        return true;
    }
}
