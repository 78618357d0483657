// Stand-in for the Ezviz SDK's DeviceInfoEx (a device of the Ezviz cloud and its connection data):
// neutral values, no device behind it.
package com.videogo.device;

import com.hik.CASClient.ST_STREAM_INFO;
import com.videogo.exception.BaseException;
import com.videogo.exception.CASClientSDKException;

/**
 * Holds only the device id it was built with; every other getter returns a fixed zero, empty
 * string or new ST_STREAM_INFO, ignoring its arguments and never throwing.
 */
public class DeviceInfoEx {
    private final String deviceID;

    DeviceInfoEx(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public int getRealPlayType() {
        return 0;
    }

    public int getInLan() {
        return 0;
    }

    public int getInUpnp() {
        return 0;
    }

    public int getNetType() {
        return 0;
    }

    public int getModelType() {
        return 0;
    }

    public String getDevOperationCode() throws CASClientSDKException {
        return "";
    }

    public ST_STREAM_INFO getStreamInfo(int channelNo, int streamType, boolean upnp) {
        return new ST_STREAM_INFO();
    }

    public String getVtduToken(int channelNo) throws BaseException {
        return "";
    }

    public String getTtsIp() {
        return "";
    }

    public int getTtsPort() {
        return 0;
    }

    public String getCasIp() {
        return "";
    }

    public int getCasPort() {
        return 0;
    }
}
