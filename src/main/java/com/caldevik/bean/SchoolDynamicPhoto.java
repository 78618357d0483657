/*
 * Holds one photo entry as a mutable serializable bean: its id, the owning schoolDynamicId, three
 * image strings, a type code, and creation and modification audit fields. Accessors store and
 * return values as given, including the Date objects themselves, so changes to a returned Date
 * show up here.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 校园动态 相册
 */
public class SchoolDynamicPhoto implements Serializable {
    /**
     * Being Serializable lets SchoolDynamic, which holds these in a list, be serialized together
     * with its photos; keeping this at 1L keeps older streams readable.
     */
    private static final long serialVersionUID = 1L;

    private String schoolDynamicPhotoId;

    private String schoolDynamicId;

    /**
     * minPhoto, midPhoto and srcPhoto are independent strings. Setting one neither fills nor
     * checks the others, so any of them may be null while the rest are set.
     */
    private String minPhoto;

    private String midPhoto;

    private String srcPhoto;

    private String type;

    private Date createTime;

    private String createUserId;

    private Date modifyTime;

    private String modifyUserId;

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getMidPhoto() {
        return midPhoto;
    }

    public String getMinPhoto() {
        return minPhoto;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getSchoolDynamicId() {
        return schoolDynamicId;
    }

    public String getSchoolDynamicPhotoId() {
        return schoolDynamicPhotoId;
    }

    public String getSrcPhoto() {
        return srcPhoto;
    }

    public String getType() {
        return type;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setMidPhoto(String midPhoto) {
        this.midPhoto = midPhoto;
    }

    public void setMinPhoto(String minPhoto) {
        this.minPhoto = minPhoto;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setSchoolDynamicId(String schoolDynamicId) {
        this.schoolDynamicId = schoolDynamicId;
    }

    public void setSchoolDynamicPhotoId(String schoolDynamicPhotoId) {
        this.schoolDynamicPhotoId = schoolDynamicPhotoId;
    }

    public void setSrcPhoto(String srcPhoto) {
        this.srcPhoto = srcPhoto;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints every field, with the three photo strings quoted exactly as stored and the dates
        // through Date.toString.
        return "SchoolDynamicPhoto{" +
                "schoolDynamicPhotoId='" + schoolDynamicPhotoId + '\'' +
                ", schoolDynamicId='" + schoolDynamicId + '\'' +
                ", minPhoto='" + minPhoto + '\'' +
                ", midPhoto='" + midPhoto + '\'' +
                ", srcPhoto='" + srcPhoto + '\'' +
                ", type='" + type + '\'' +
                ", createTime=" + createTime +
                ", createUserId='" + createUserId + '\'' +
                ", modifyTime=" + modifyTime +
                ", modifyUserId='" + modifyUserId + '\'' +
                '}';
    }
}
