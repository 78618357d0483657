/*
 * Holds one class-space post as a mutable serializable bean: ids for the post, class, kindergarten
 * and student note, the text content, support and discussion counters, creation and modification
 * audit fields, and lists of photos, discussions and supports attached to it. Callers fill it
 * through the setters and read it back through the getters. No method computes or validates
 * anything, so each field is exactly what was last set and unset references stay null. The two
 * counters start at zero, and toString renders every field, including the nested lists, on one
 * line.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ClassesSpace implements Serializable {

    /**
     * The serial version is fixed, so Java serialization matches streams by this value rather than
     * a computed one, and adding new fields leaves older serialized instances readable.
     */
    private static final long serialVersionUID = 1L;
    private String classesSpaceId;
    private String classesId;
    private String kindergartenId;
    private String studentNoteId;
    private String content;
    private String editType;
    /**
     * These primitive counters default to 0, so a fresh instance reports zero supports and
     * discussions instead of null, and toString prints 0 for them.
     */
    private int supportTotal = 0;
    private int discussTotal = 0;
    private Date createTime;
    private String createUserId;
    private Date modifyTime;
    private String modifyUserId;
    private String status;
    private String createEmployeeName;
    private String modifyEmployeeName;
    /**
     * The three lists are stored by reference: the setter keeps the caller's list and the getter
     * returns that same object, so changes made through either side are seen by the other.
     * Serializing an instance writes these lists too, so the list implementation and its elements
     * must be serializable.
     */
    private List<ClassesSpacePhoto> classesSpacePhotoList;
    private List<ClassesSpaceDiscuss> classesSpaceDiscussList;
    private List<ClassesSpaceSupport> classesSpaceSupportList;
    /**
     * Kept as text and never parsed here, so any conversion to a number happens in the caller, and
     * a non-numeric value passes through unchecked.
     */
    private String pageIndex;
    private String userId;
    private String logo;
    private String nickName;
    private String classesName;
    private String isRecommend;
    private String isSupprt;
    /**
     * Unlike the other fields, this name starts with a capital letter. Its accessors still use the
     * getClassesSpacePhotoId and setClassesSpacePhotoId names, and toString prints it under the
     * capitalized label.
     */
    private String ClassesSpacePhotoId;

    public String getClassesId() {
        return classesId;
    }

    public String getClassesName() {
        return classesName;
    }

    public List<ClassesSpaceDiscuss> getClassesSpaceDiscussList() {
        return classesSpaceDiscussList;
    }

    public String getClassesSpaceId() {
        return classesSpaceId;
    }

    public String getClassesSpacePhotoId() {
        return ClassesSpacePhotoId;
    }

    public List<ClassesSpacePhoto> getClassesSpacePhotoList() {
        return classesSpacePhotoList;
    }

    public List<ClassesSpaceSupport> getClassesSpaceSupportList() {
        return classesSpaceSupportList;
    }

    public String getContent() {
        return content;
    }

    public String getCreateEmployeeName() {
        return createEmployeeName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public int getDiscussTotal() {
        return discussTotal;
    }

    public String getEditType() {
        return editType;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getIsSupprt() {
        return isSupprt;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public String getLogo() {
        return logo;
    }

    public String getModifyEmployeeName() {
        return modifyEmployeeName;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentNoteId() {
        return studentNoteId;
    }

    public int getSupportTotal() {
        return supportTotal;
    }

    public String getUserId() {
        return userId;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
    }

    public void setClassesName(String classesName) {
        this.classesName = classesName;
    }

    public void setClassesSpaceDiscussList(List<ClassesSpaceDiscuss> classesSpaceDiscussList) {
        this.classesSpaceDiscussList = classesSpaceDiscussList;
    }

    public void setClassesSpaceId(String classesSpaceId) {
        this.classesSpaceId = classesSpaceId;
    }

    public void setClassesSpacePhotoId(String classesSpacePhotoId) {
        // No this. is needed because the parameter differs from the field in the case of its first
        // letter, and Java names are case-sensitive, so the parameter does not shadow the field.
        ClassesSpacePhotoId = classesSpacePhotoId;
    }

    public void setClassesSpacePhotoList(List<ClassesSpacePhoto> classesSpacePhotoList) {
        this.classesSpacePhotoList = classesSpacePhotoList;
    }

    public void setClassesSpaceSupportList(List<ClassesSpaceSupport> classesSpaceSupportList) {
        this.classesSpaceSupportList = classesSpaceSupportList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateEmployeeName(String createEmployeeName) {
        this.createEmployeeName = createEmployeeName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Takes a boxed Integer and unboxes it into the int field, so passing null throws
     * NullPointerException rather than clearing the count. setSupportTotal takes a plain int
     * instead.
     */
    public void setDiscussTotal(Integer discussTotal) {
        this.discussTotal = discussTotal;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsSupprt(String isSupprt) {
        this.isSupprt = isSupprt;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setModifyEmployeeName(String modifyEmployeeName) {
        this.modifyEmployeeName = modifyEmployeeName;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentNoteId(String studentNoteId) {
        this.studentNoteId = studentNoteId;
    }

    public void setSupportTotal(int supportTotal) {
        this.supportTotal = supportTotal;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null field prints as null. String fields are
        // wrapped in single quotes, while numbers, dates and lists are not. The lists print
        // through each element's own toString, so a post with many photos or replies produces long
        // output.
        return "ClassesSpace{" +
                "classesSpaceId='" + classesSpaceId + '\'' +
                ", classesId='" + classesId + '\'' +
                ", kindergartenId='" + kindergartenId + '\'' +
                ", studentNoteId='" + studentNoteId + '\'' +
                ", content='" + content + '\'' +
                ", editType='" + editType + '\'' +
                ", supportTotal=" + supportTotal +
                ", discussTotal=" + discussTotal +
                ", createTime=" + createTime +
                ", createUserId='" + createUserId + '\'' +
                ", modifyTime=" + modifyTime +
                ", modifyUserId='" + modifyUserId + '\'' +
                ", status='" + status + '\'' +
                ", createEmployeeName='" + createEmployeeName + '\'' +
                ", modifyEmployeeName='" + modifyEmployeeName + '\'' +
                ", classesSpacePhotoList=" + classesSpacePhotoList +
                ", classesSpaceDiscussList=" + classesSpaceDiscussList +
                ", classesSpaceSupportList=" + classesSpaceSupportList +
                ", pageIndex='" + pageIndex + '\'' +
                ", userId='" + userId + '\'' +
                ", logo='" + logo + '\'' +
                ", nickName='" + nickName + '\'' +
                ", classesName='" + classesName + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", isSupprt='" + isSupprt + '\'' +
                ", ClassesSpacePhotoId='" + ClassesSpacePhotoId + '\'' +
                '}';
    }
}
