/*
 * Serializable holder for one home-page advertisement: an id, a type code, a target url, a main
 * image path and text content, each behind a plain getter and setter that checks nothing.
 */
package com.caldevik.bean;

import java.io.Serializable;

/**
 * 首页广告
 */
public class Advertisement implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private String advertismentId;
    // 1 按id打开, 其它打开url
    private String type;
    private String url;
    private String mainImgPath;
    private String content;

    public String getAdvertismentId() {
        return advertismentId;
    }

    public void setAdvertismentId(String advertismentId) {
        this.advertismentId = advertismentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMainImgPath() {
        return mainImgPath;
    }

    public void setMainImgPath(String mainImgPath) {
        this.mainImgPath = mainImgPath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
