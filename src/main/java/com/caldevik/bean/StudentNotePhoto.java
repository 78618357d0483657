/*
 * Holds one image record for a note: the note id, three independent address strings for the
 * source, medium and smallest images, and create and modify audit fields. StudentNote uses this
 * type both for its single photo and for the elements of its photo list.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

public class StudentNotePhoto implements Serializable {

    /**
     * Serialization version 1L. It must stay unchanged for previously serialized photos to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 微课图片id
     */
    private String studentNotePhotoId;
    /**
     * 微课id
     */
    private String studentNoteId;
    /**
     * 原图片地址
     */
    private String srcPhoto;
    /**
     * 中等图片地址
     */
    private String midPhoto;
    /**
     * 最小图片地址
     */
    private String minPhoto;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 创建人
     */
    private String createUserId;
    /**
     * 修改时间
     */
    private Date modifyTime;
    /**
     * 修改人
     */
    private String modifyUserId;

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    /**
     * None of the three address fields is derived from another. A caller that sets only srcPhoto
     * gets null back from this getter and from getMinPhoto.
     */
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

    public String getStudentNoteId() {
        return studentNoteId;
    }

    public String getStudentNotePhotoId() {
        return studentNotePhotoId;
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

    public void setSrcPhoto(String srcPhoto) {
        this.srcPhoto = srcPhoto;
    }

    public void setStudentNoteId(String studentNoteId) {
        this.studentNoteId = studentNoteId;
    }

    /**
     * This class has no toString override, so logging a photo, either directly or through
     * StudentNote.toString, shows only the class name and hash code.
     */
    public void setStudentNotePhotoId(String studentNotePhotoId) {
        this.studentNotePhotoId = studentNotePhotoId;
    }
}
