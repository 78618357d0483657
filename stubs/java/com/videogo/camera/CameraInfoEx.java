// Stand-in for the Ezviz SDK's CameraInfoEx (a camera of the Ezviz cloud account):
// the getters the voice talk reads, with neutral values, and the setters that fill in the device and channel.
package com.videogo.camera;

public class CameraInfoEx {
    private String deviceID;
    private int channelNo = 1;
    private int streamType;
    private int forceStreamType;
    private boolean sharedCamera;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getForceStreamType() {
        return forceStreamType;
    }

    public boolean isSharedCamera() {
        return sharedCamera;
    }
}
