/*
 * Holds one school dynamic record as a mutable serializable bean. It carries identity and owner
 * ids, text content, two counters, audit times and user ids, a status, display names, and three
 * child lists of SchoolDynamicPhoto, SchoolDynamicDiscuss and SchoolDynamicSupport objects. Each
 * field has a plain getter and setter with no checks, so callers may fill fields in any order and
 * leave any of them null. toString also walks the child lists, so one call prints the whole nested
 * graph.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 校园动态
 */
public class SchoolDynamic implements Serializable {

    /**
     * Java serialization reads older streams as long as this stays 1L, even after fields change.
     * Fields missing from such a stream come back as null, because field initializers do not run
     * on deserialization.
     */
    private static final long serialVersionUID = 1L;

    private String schoolDynamicId;

    private String kindergartenId;

    private String classesSpaceId;

    private String content;

    /**
     * Starts at 0 rather than null, so a freshly constructed instance reports zero.
     * setSupportTotal can still store null, and a deserialized object skips this initializer.
     */
    private Integer supportTotal = 0;

    /**
     * Same rule as supportTotal: 0 on construction, and null only if it is set or read back that
     * way.
     */
    private Integer discussTotal = 0;

    private String editType;

    private Date createTime;

    private String createUserId;

    private Date modifyTime;

    private String modifyUserId;

    private String status;

    private String createEmployeeName;

    private String modifyEmployeeName;

    /**
     * The three lists are stored and returned by reference, not copied, so adding to the list
     * returned by a getter changes this object. Serializing needs the list instance itself to be
     * serializable; the three element types are.
     */
    private List<SchoolDynamicPhoto> schoolDynamicPhotoList;

    private List<SchoolDynamicDiscuss> schoolDynamicDiscussList;

    private List<SchoolDynamicSupport> schoolDynamicSupportList;

    private String logo;

    private String nickName;

    private String pageIndex;

    private String isSupprt;

    private String userId;

    public String getClassesSpaceId() {
        return classesSpaceId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateEmployeeName() {
        return createEmployeeName;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it also changes this record's
     * createTime.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public Integer getDiscussTotal() {
        return discussTotal;
    }

    public String getEditType() {
        return editType;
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

    public List<SchoolDynamicDiscuss> getSchoolDynamicDiscussList() {
        return schoolDynamicDiscussList;
    }

    public String getSchoolDynamicId() {
        return schoolDynamicId;
    }

    public List<SchoolDynamicPhoto> getSchoolDynamicPhotoList() {
        return schoolDynamicPhotoList;
    }

    public List<SchoolDynamicSupport> getSchoolDynamicSupportList() {
        return schoolDynamicSupportList;
    }

    public String getStatus() {
        return status;
    }

    public Integer getSupportTotal() {
        return supportTotal;
    }

    public String getUserId() {
        return userId;
    }

    public void setClassesSpaceId(String classesSpaceId) {
        this.classesSpaceId = classesSpaceId;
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

    public void setDiscussTotal(Integer discussTotal) {
        this.discussTotal = discussTotal;
    }

    public void setEditType(String editType) {
        this.editType = editType;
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

    public void setSchoolDynamicDiscussList(List<SchoolDynamicDiscuss> schoolDynamicDiscussList) {
        this.schoolDynamicDiscussList = schoolDynamicDiscussList;
    }

    public void setSchoolDynamicId(String schoolDynamicId) {
        this.schoolDynamicId = schoolDynamicId;
    }

    /**
     * Nothing checks that each photo's schoolDynamicId matches this object's schoolDynamicId;
     * callers must keep them consistent.
     */
    public void setSchoolDynamicPhotoList(List<SchoolDynamicPhoto> schoolDynamicPhotoList) {
        this.schoolDynamicPhotoList = schoolDynamicPhotoList;
    }

    public void setSchoolDynamicSupportList(List<SchoolDynamicSupport> schoolDynamicSupportList) {
        this.schoolDynamicSupportList = schoolDynamicSupportList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupportTotal(Integer supportTotal) {
        this.supportTotal = supportTotal;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while counters, dates and lists are not. A
        // null content therefore prints content='null', and a null list prints
        // schoolDynamicPhotoList=null. Each list prints through List.toString, which calls the
        // element classes' toString, for example [SchoolDynamicPhoto{schoolDynamicPhotoId='p1',
        // ...}].
        return "SchoolDynamic{" +
                "schoolDynamicId='" + schoolDynamicId + '\'' +
                ", kindergartenId='" + kindergartenId + '\'' +
                ", classesSpaceId='" + classesSpaceId + '\'' +
                ", content='" + content + '\'' +
                ", supportTotal=" + supportTotal +
                ", discussTotal=" + discussTotal +
                ", editType='" + editType + '\'' +
                ", createTime=" + createTime +
                ", createUserId='" + createUserId + '\'' +
                ", modifyTime=" + modifyTime +
                ", modifyUserId='" + modifyUserId + '\'' +
                ", status='" + status + '\'' +
                ", createEmployeeName='" + createEmployeeName + '\'' +
                ", modifyEmployeeName='" + modifyEmployeeName + '\'' +
                ", schoolDynamicPhotoList=" + schoolDynamicPhotoList +
                ", schoolDynamicDiscussList=" + schoolDynamicDiscussList +
                ", schoolDynamicSupportList=" + schoolDynamicSupportList +
                ", logo='" + logo + '\'' +
                ", nickName='" + nickName + '\'' +
                ", pageIndex='" + pageIndex + '\'' +
                ", isSupprt='" + isSupprt + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
