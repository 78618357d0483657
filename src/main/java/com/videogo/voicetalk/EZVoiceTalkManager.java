package com.videogo.voicetalk;

import android.content.Context;
import android.os.Handler;

import com.hik.CASClient.ST_STREAM_INFO;
import com.videogo.camera.CameraInfoEx;
import com.videogo.common.PlayTimeInfo;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.TTSClientSDKException;
import com.videogo.main.AppManager;
import com.videogo.openapi.EzvizAPI;
import com.videogo.realplay.EZRealPlayerHelper;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

public class EZVoiceTalkManager {
    private static final String TAG = "EZVoiceTalkManager";
    private AppManager mAppManager = null;
    private CameraInfoEx mCameraInfoEx = null;
    private Context mContext = null;
    private Handler mHandler = null;
    /**
     * 0 means not yet chosen, so startVoiceTalk decides it; 1 and 4 select the CAS path, 2 and 3
     * the TTS path, in both start and stop.
     */
    private int mRealPlayType = 0;
    private String mSessionID = null;
    private ST_STREAM_INFO mStreamInfo = null;
    private DeviceInfoEx mDeviceInfoEx = null;
    /**
     * Checked between the steps of each start method, so a stop request ends a start in progress
     * by returning instead of throwing.
     */
    private boolean stopStatus = false;
    private EZVoiceTalk voiceTalk = null;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private EZRealPlayerHelper.PlayStage voiceTalkStage = EZRealPlayerHelper.PlayStage.STOP_STAGE;

    public EZVoiceTalkManager(Context context) {
        this.mContext = context;
        this.mAppManager = AppManager.getInstance();
        this.voiceTalk = new EZVoiceTalk(context, this);
    }

    /**
     * Needs mCameraInfoEx and mDeviceInfoEx set by setCameraInfo. A shared camera starts at 3,
     * otherwise the device's own type. A forced stream type of 3, or 1004/1005 when the connection
     * type is not 3, then forces 3. Otherwise, unless stopping, a LAN device gets 1 and a UPnP
     * device gets 4.
     */
    private void determineRealPlayType() {
        boolean isLan = false;
        if (this.mCameraInfoEx.isSharedCamera()) {
            this.mRealPlayType = 3;
        } else {
            this.mRealPlayType = this.mDeviceInfoEx.getRealPlayType();
        }
        // The forced stream type overrides whatever the sharing check chose just above.
        if (this.mCameraInfoEx.getForceStreamType() == 3) {
            this.mRealPlayType = 3;
        } else if ((this.mCameraInfoEx.getForceStreamType() == 1005 || this.mCameraInfoEx.getForceStreamType() == 1004) && ConnectionDetector.getConnectionType(this.mContext) != 3) {
            this.mRealPlayType = 3;
        } else {
            if (this.mDeviceInfoEx.getInLan() == 1) {
                isLan = true;
            }
            // While stopping, the value from the sharing check is kept and the LAN and UPnP checks
            // are skipped.
            if (!this.stopStatus) {
                if (isLan) {
                    this.mRealPlayType = 1;
                } else if (this.mDeviceInfoEx.getInUpnp() == 1) {
                    this.mRealPlayType = 4;
                } else {
                    int netType = this.mDeviceInfoEx.getNetType();
                    int appNetType = this.mAppManager.getNetType();
                    LogUtil.debugLog(TAG, "netType(\u8bbe\u5907) = " + netType);
                    LogUtil.debugLog(TAG, "mNetType(\u7f51\u6bb5) = " + appNetType);
                    switch (0) {
                        case 0:
                            this.mRealPlayType = 3;
                            return;
                        case 1:
                            if ((netType == 4 && appNetType == 4) || ((netType == 6 && appNetType == 6) || ((netType == 7 && appNetType == 7) || (netType == 8 && appNetType == 8)))) {
                                this.mRealPlayType = 3;
                                return;
                            } else {
                                this.mRealPlayType = 2;
                                return;
                            }
                        default:
                            this.mRealPlayType = 3;
                            return;
                    }
                }
            }
        }
    }

    public CameraInfoEx getCameraInfoEx() {
        return this.mCameraInfoEx;
    }

    public DeviceInfoEx getDeviceInfoEx() {
        return this.mDeviceInfoEx;
    }

    public Handler getHandler() {
        return this.mHandler;
    }

    public PlayTimeInfo getPlayTimeInfo() {
        return this.voiceTalk.getPlayTimeInfo();
    }

    public boolean getStopStatus() {
        return this.stopStatus;
    }

    public EZRealPlayerHelper.PlayStage getVoiceTalkStage() {
        return this.voiceTalkStage;
    }

    /**
     * If the device lookup throws InnerException, the trace is printed and mDeviceInfoEx keeps its
     * previous value. Passing 0 as realPlayType leaves the choice to startVoiceTalk.
     */
    public void setCameraInfo(CameraInfoEx cameraInfoEx, int realPlayType) {
        this.mCameraInfoEx = cameraInfoEx;
        if (this.mCameraInfoEx != null) {
            try {
                this.mDeviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(this.mCameraInfoEx.getDeviceID());
            } catch (InnerException e) {
                e.printStackTrace();
            }
        }
        this.mRealPlayType = realPlayType;
    }

    /**
     * Forwarded so that EZVoiceTalk and this manager hold the same handler.
     */
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
        this.voiceTalk.setHandler(mHandler);
    }

    public void setReportTalkVolume(boolean reportTalkVolume) {
        this.voiceTalk.setReportTalkVolume(reportTalkVolume);
    }

    /**
     * Mirrored into EZVoiceTalk so that both sides see the same stop request.
     */
    public void setStopStatus(boolean stopStatus) {
        this.stopStatus = stopStatus;
        this.voiceTalk.setStopStatus(stopStatus);
    }

    public void setVoiceTalkStage(EZRealPlayerHelper.PlayStage voiceTalkStage) {
        this.voiceTalkStage = voiceTalkStage;
    }

    public void setVoiceTalkStatus(boolean voiceTalkStatus) {
        this.voiceTalk.setVoiceTalkStatus(voiceTalkStatus);
    }

    /**
     * Each attempt fetches the operation code, then stream info, then starts the CAS session. A
     * failed operation-code fetch retries once and throws on the second attempt; a failed start
     * throws at once for code 380077.
     */
    public void startCasVoiceTalk() throws InnerException, CASClientSDKException {
        int deviceModeType = this.mDeviceInfoEx.getModelType();
        int channelNo = this.mCameraInfoEx.getChannelNo();
        // The camera's channel is kept only for model types 9 and 10. For example, model 3 on
        // channel 2 sends channel 0.
        if (deviceModeType != 10) {
            if (deviceModeType != 9) {
                channelNo = 0;
            }
        }
        // Stream type 0 maps to 1 and any other stream type to 2.
        int vtm_streamtype = this.mCameraInfoEx.getStreamType() == 0 ? 1 : 2;
        int retryCount = 0;
        while (retryCount < 2) {
            retryCount++;
            if (this.stopStatus) {
                return;
            }
            try {
                this.mDeviceInfoEx.getDevOperationCode();
            } catch (CASClientSDKException e2) {
                if (retryCount >= 2) {
                    throw new CASClientSDKException("getDevOperationCode fail", e2.getErrorCode(), retryCount);
                }
                continue;
            }
            // The last argument is true only for real play type 4.
            this.mStreamInfo = this.mDeviceInfoEx.getStreamInfo(channelNo, vtm_streamtype, this.mRealPlayType == 4);
            if (this.stopStatus) {
                return;
            }
            try {
                LogUtil.infoLog(TAG, "startCasVoiceTalk retryCount:" + retryCount);
                this.voiceTalk.startCasVoiceTalk(this.mCameraInfoEx, this.mDeviceInfoEx, this.mStreamInfo, this.mRealPlayType);
                return;
            } catch (CASClientSDKException e) {
                int errorCode = e.getErrorCode();
                // Example: a first start failing with any code other than 380077 loops again; if
                // the second start also fails, the error is thrown with retryCount 2.
                if (retryCount >= 2 || errorCode == 380077) {
                    throw new CASClientSDKException("startVoiceCom fail", errorCode, retryCount);
                }
            }
        }
    }

    /**
     * The session ID comes from the stored access token. Each of at most two attempts gets a vtdu
     * token, builds the URI and starts the TTS session, and returns as soon as a start succeeds.
     */
    public void startRtspVoiceTalk() throws InnerException, TTSClientSDKException, BaseException {
        this.mSessionID = LocalInfo.getInstance().getAccessToken();
        LogUtil.i(TAG, " Enter startRtspVoiceTalk  .this:" + this);
        int retryCount = 0;
        while (retryCount < 2) {
            retryCount++;
            if (this.stopStatus) {
                return;
            }
            String vtduToken;
            try {
                // Uses the camera's raw channel, before the model-type rewrite below sets it to 0.
                vtduToken = this.mDeviceInfoEx.getVtduToken(this.mCameraInfoEx.getChannelNo());
            } catch (BaseException e3) {
                if (retryCount >= 2) {
                    throw new BaseException("getVtduToken fail", e3.getErrorCode(), retryCount);
                }
                continue;
            }
            int isp = this.mAppManager.getPlayISPType(AppManager.ISP_TYPE_DIANXIN);
            int channelNo = this.mCameraInfoEx.getChannelNo();
            int deviceModeType = this.mDeviceInfoEx.getModelType();
            if (deviceModeType != 10) {
                if (deviceModeType != 9) {
                    channelNo = 0;
                }
            }
            StringBuffer ttsUri = new StringBuffer();
            ttsUri.append("tts://").append(this.mDeviceInfoEx.getTtsIp()).append(":").append(this.mDeviceInfoEx.getTtsPort()).append("/talk://").append(this.mDeviceInfoEx.getDeviceID()).append(":").append(channelNo).append(":").append(1).append(":").append(this.mDeviceInfoEx.getCasIp()).append(":").append(this.mDeviceInfoEx.getCasPort()).append("?").append(this.mSessionID).append(":").append(vtduToken).append(":").append(isp).append(":").append(2);
            // the query part carries the access token and vtdu token, keep it out of the logs
            String ttsUriForLog = ttsUri.substring(0, ttsUri.indexOf("?"));
            LogUtil.debugLog(TAG, "ttsUri=" + ttsUriForLog);
            LogUtil.i(TAG, " startRtspVoiceTalk ttsUri=" + ttsUriForLog + " .this:" + this);
            if (this.stopStatus) {
                return;
            }
            try {
                LogUtil.infoLog(TAG, "startTtsVoiceTalk retryCount:" + retryCount);
                LogUtil.i(TAG, " startRtspVoiceTalk startTtsVoiceTalk retryCount:" + retryCount + " .this:" + this);
                this.voiceTalk.startTtsVoiceTalk(this.mCameraInfoEx, this.mDeviceInfoEx, ttsUri.toString(), this.mRealPlayType);
                return;
            } catch (TTSClientSDKException e) {
                int errorCode = e.getErrorCode();
                // For 361008 the vtdu tokens held by EzvizAPI are cleared, then the loop retries
                // once or throws on the second attempt.
                if (errorCode == 361008) {
                    EzvizAPI.getInstance().clearVtduTokens();
                    if (retryCount >= 2) {
                        throw new TTSClientSDKException("startVoiceCom fail", errorCode, retryCount);
                    }
                } else {
                    // These six codes wait one second before the next attempt or the throw; an
                    // interrupt only prints a trace.
                    if (errorCode == 360003 || errorCode == 360005 || errorCode == 360001 || errorCode == 360002 || errorCode == 361001 || errorCode == 361002) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e2) {
                            e2.printStackTrace();
                        }
                    }
                    if (retryCount >= 2) {
                        throw new TTSClientSDKException("startVoiceCom fail", errorCode, retryCount);
                    } else if (errorCode == 361010 || errorCode == 361012 || errorCode == 360013 || errorCode == 361013 || errorCode == 360007) {
                        throw new TTSClientSDKException("startVoiceCom fail", errorCode, retryCount);
                    }
                }
            }
        }
    }

    /**
     * If choosing the type happened while stopping, it returns without starting anything. Unknown
     * types are stored as 3, so a later stopVoiceTalk stops the TTS side that was actually
     * started.
     */
    public void startVoiceTalk() throws InnerException, CASClientSDKException, TTSClientSDKException, BaseException {
        LogUtil.i(TAG, "Enter startVoiceTalk, .this:" + this);
        if (this.mRealPlayType == 0) {
            determineRealPlayType();
            if (this.stopStatus) {
                return;
            }
        }
        // The type time is recorded before either path starts.
        this.voiceTalk.getPlayTimeInfo().setTypeTime();
        if (this.mRealPlayType == 1 || this.mRealPlayType == 4) {
            LogUtil.i(TAG, "startVoiceTalk, PSIA_INSIDE OR PSIA_OUTSIDE .this:" + this);
            startCasVoiceTalk();
            return;
        } else if (this.mRealPlayType == 2 || this.mRealPlayType == 3) {
            LogUtil.i(TAG, "startVoiceTalk, rtsp, 1 .this:" + this);
            startRtspVoiceTalk();
            return;
        } else {
            this.mRealPlayType = 3;
            LogUtil.i(TAG, "startVoiceTalk, rtsp, 2 .this:" + this);
            startRtspVoiceTalk();
            return;
        }
    }

    /**
     * Stops both sessions whatever mRealPlayType holds.
     */
    public void stopAllTalk() {
        LogUtil.i(TAG, "Enter stopAllTalk, .this:" + this);
        this.voiceTalk.stopCasVoiceTalk();
        this.voiceTalk.stopTtsVoiceTalk();
    }

    /**
     * Stops only the side that matches mRealPlayType; with type 0 or any other value, nothing is
     * stopped.
     */
    public void stopVoiceTalk() {
        LogUtil.i(TAG, "Enter stopVoiceTalk, .this:" + this);
        if (this.mRealPlayType == 1 || this.mRealPlayType == 4) {
            this.voiceTalk.stopCasVoiceTalk();
        } else if (this.mRealPlayType == 2 || this.mRealPlayType == 3) {
            this.voiceTalk.stopTtsVoiceTalk();
        }
    }
}
