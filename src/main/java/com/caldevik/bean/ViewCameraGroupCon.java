/*
 * Links a kindergarten id to a view id with type and versionId strings, extending BaseModel and
 * adding only accessors and toString.
 */
package com.caldevik.bean;

public class ViewCameraGroupCon extends BaseModel {
    /*!
	 * 监控终端和监控摄像头的幼儿园id
	 */
    String kindergartenId;

    /*!
     * 终端和摄像头组id
     */
    String viewId;

    /*!
     * 终端和摄像头0,或终端和摄像头1
     */
    String type;

    /*!
     * 终端或摄像头
     */
    String versionId;


    /**
     * The four fields have no access modifier, so any class in com.caldevik.bean can read or write
     * them directly, bypassing these getters and setters.
     */
    public String getKindergartenId() {
        return this.kindergartenId;
    }

    public String getType() {
        return this.type;
    }

    public String getVersionId() {
        return this.versionId;
    }

    public String getViewId() {
        return this.viewId;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    @Override
    public String toString() {
        // Prints all four fields in quotes, so a null field shows as 'null'.
        return "ViewCameraGroupCon{" +
                "kindergartenId='" + kindergartenId + '\'' +
                ", viewId='" + viewId + '\'' +
                ", type='" + type + '\'' +
                ", versionId='" + versionId + '\'' +
                '}';
    }
}
