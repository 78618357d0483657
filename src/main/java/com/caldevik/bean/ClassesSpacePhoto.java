/*
 * Describes one photo belonging to a class-space entry as a serializable bean. It holds the parent
 * entry ID, three image strings for the small, medium and source sizes, a type string, and creator
 * and modifier IDs with timestamps. Each of the ten fields is read and written only through its
 * own getter and setter, none of which validates or converts, so any field can be null and callers
 * may fill them in any order. toString renders all ten for logging.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 班级空间照片实体类
 */
public class ClassesSpacePhoto implements Serializable {

    /**
     * A fixed version number lets Java serialization accept streams written before fields were
     * added or removed, instead of computing one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /** ID */
    private String classesSpacePhotoId;
    /** 班级日志ID */
    private String classesSpaceId;
    /** 小图 */
    private String minPhoto;
    /** 中图 */
    private String midPhoto;
    /** 大图（原图） */
    private String srcPhoto;
    /** 类型 */
    private String type;
    /** 创建时间 */
    private Date createTime;
    /** 创建人ID */
    private String createUserId;
    /** 最后更新时间 */
    private Date modifyTime;
    /** 最后更新人ID */
    private String modifyUserId;

    public String getClassesSpaceId() {
        return classesSpaceId;
    }

    public String getClassesSpacePhotoId() {
        return classesSpacePhotoId;
    }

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

    public String getSrcPhoto() {
        return srcPhoto;
    }

    public String getType() {
        return type;
    }

    public void setClassesSpaceId(String classesSpaceId) {
        this.classesSpaceId = classesSpaceId;
    }

    public void setClassesSpacePhotoId(String classesSpacePhotoId) {
        this.classesSpacePhotoId = classesSpacePhotoId;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so changing that Date afterwards also
     * changes this record's creation time.
     */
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

    public void setSrcPhoto(String srcPhoto) {
        this.srcPhoto = srcPhoto;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null, and dates use Date.toString, so their output
        // follows the JVM's default time zone.
        return "ClassesSpacePhoto{" +
                "classesSpacePhotoId='" + classesSpacePhotoId + '\'' +
                ", classesSpaceId='" + classesSpaceId + '\'' +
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
