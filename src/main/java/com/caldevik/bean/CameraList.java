/*
 * Holds a camera list together with the access token and app key that come with it, serializable
 * as one object.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 摄像机获取token实体类
 */
public class CameraList implements Serializable{

    private String accessToken;
    private String appKey;
    /**
     * The list is stored and returned as given, without a copy; its Camera elements are
     * Serializable, so the whole object can be serialized.
     */
    private List<Camera> cameraList;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public List<Camera> getCameraList() {
        return cameraList;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCameraList(List<Camera> cameraList) {
        this.cameraList = cameraList;
    }
}
