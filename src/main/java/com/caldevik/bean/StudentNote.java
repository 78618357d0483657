/*
 * Holds one student note together with data gathered around it for display: author and editor
 * names, a guardian image string, a single photo and a photo list, discussion and support lists,
 * and per-request values such as the page index, the current user id and support flags. Every
 * field is plain mutable state, written only through its setter with no checks, and no field is
 * derived from another. The support and discussion counts are therefore not kept in step with the
 * sizes of the support and discussion lists. Because the class is Serializable, serializing a note
 * also serializes the nested photo, discussion and support objects and the List instances it
 * holds, so each of those must be serializable too.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class StudentNote implements Serializable {
    /**
     * Fixed at 1L, so a stream written by a compatible earlier build of this class still
     * deserializes. Changing the value makes older serialized notes fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 学习笔记id
     */
    private String studentNoteId;
    /**
     * 版本id
     */
    private String kindergartenId;
    /**
     * 班级id
     */
    private String classesId;

    /**
     * 学生id
     */
    private String studentId;
    /**
     * 内容
     */
    private String content;
    /**
     * 支持数量
     */
    private Integer supportTotal = 0;
    /**
     * 讨论数量
     */
    private Integer discussTotal = 0;
    /**
     *状态
     */
    private String status;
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
    /**
     *学生姓名
     */
    private String studentName;
    /**
     * 创建人名字
     */
    private String createEmployeeName;
    /**
     * 修改人名字
     */
    private String modifyEmployeeName;
    /**
     * 家长头像
     */
    private String guardianLogo;
    /**
     *图片信息
     */
    private StudentNotePhoto studentNotePhoto;
    /**
     * 多张图片消息
     */
    private List<StudentNotePhoto> studentNotePhotoList;
    /**
     * 该笔记下的讨论消息
     */
    private List<StudentNoteDiscuss> studentNoteDiscussList;
    /**
     * 该笔记下的支持消息
     */
    private List<StudentNoteSupport> studentNoteSupportList;
    /**
     * 分页下标
     */
    private String pageIndex;
    /**
     * 精彩笔记
     */
    private String isRecommend;
    /**
     * 该笔记当前登陆用户是否支持
     */
    private String isSupprt;
    /**
     * 当前登陆人的userId
     */
    private String userId;

    /**
     * 当前登陆人是否支持这条笔记
     */
    private String isSupport;


    public String getClassesId() {
        return classesId;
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

    /**
     * Starts at 0 rather than null for a new note. setDiscussTotal can still store null, so a
     * caller that unboxes this value to int must handle that case.
     */
    public Integer getDiscussTotal() {
        return discussTotal;
    }

    public String getGuardianLogo() {
        return guardianLogo;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    /**
     * isSupport and isSupprt are two separate fields, each with its own getter and setter. Setting
     * one leaves the other unchanged, and toString prints both.
     */
    public String getIsSupport() {
        return isSupport;
    }

    public String getIsSupprt() {
        return isSupprt;
    }

    public String getKindergartenId() {
        return kindergartenId;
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

    /**
     * Kept as a String and never parsed here, so any numeric meaning and any range check belong to
     * the code that reads it.
     */
    public String getPageIndex() {
        return pageIndex;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    /**
     * Returns the stored list reference itself, not a copy, so any change the caller makes is also
     * seen by this note.
     */
    public List<StudentNoteDiscuss> getStudentNoteDiscussList() {
        return studentNoteDiscussList;
    }

    public String getStudentNoteId() {
        return studentNoteId;
    }

    /**
     * This single photo is independent of studentNotePhotoList: setting it does not add it to the
     * list, and filling the list does not set it.
     */
    public StudentNotePhoto getStudentNotePhoto() {
        return studentNotePhoto;
    }

    public List<StudentNotePhoto> getStudentNotePhotoList() {
        return studentNotePhotoList;
    }

    public List<StudentNoteSupport> getStudentNoteSupportList() {
        return studentNoteSupportList;
    }

    /**
     * Defaults to 0 and is only ever changed through setSupportTotal. It is not recounted from
     * studentNoteSupportList.
     */
    public Integer getSupportTotal() {
        return supportTotal;
    }

    public String getUserId() {
        return userId;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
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

    public void setGuardianLogo(String guardianLogo) {
        this.guardianLogo = guardianLogo;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }

    public void setIsSupprt(String isSupprt) {
        this.isSupprt = isSupprt;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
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

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Stores the given reference as is. Null is accepted and is later printed as "null" by
     * toString.
     */
    public void setStudentNoteDiscussList(List<StudentNoteDiscuss> studentNoteDiscussList) {
        this.studentNoteDiscussList = studentNoteDiscussList;
    }

    public void setStudentNoteId(String studentNoteId) {
        this.studentNoteId = studentNoteId;
    }

    public void setStudentNotePhoto(StudentNotePhoto studentNotePhoto) {
        this.studentNotePhoto = studentNotePhoto;
    }

    public void setStudentNotePhotoList(List<StudentNotePhoto> studentNotePhotoList) {
        this.studentNotePhotoList = studentNotePhotoList;
    }

    public void setStudentNoteSupportList(List<StudentNoteSupport> studentNoteSupportList) {
        this.studentNoteSupportList = studentNoteSupportList;
    }

    /**
     * Accepts null, which replaces the default of 0.
     */
    public void setSupportTotal(Integer supportTotal) {
        this.supportTotal = supportTotal;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Joins every instance field except serialVersionUID. String fields are wrapped in single
     * quotes, while numbers, dates and lists are not. Nested objects and lists print through their
     * own toString, and StudentNotePhoto does not override it, so photos appear in Object's
     * class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "StudentNote{" +
                "studentNoteId='" + studentNoteId + '\'' +
                ", kindergartenId='" + kindergartenId + '\'' +
                ", classesId='" + classesId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", content='" + content + '\'' +
                ", supportTotal=" + supportTotal +
                ", discussTotal=" + discussTotal +
                ", status='" + status + '\'' +
                ", createTime=" + createTime +
                ", createUserId='" + createUserId + '\'' +
                ", modifyTime=" + modifyTime +
                ", modifyUserId='" + modifyUserId + '\'' +
                ", studentName='" + studentName + '\'' +
                ", createEmployeeName='" + createEmployeeName + '\'' +
                ", modifyEmployeeName='" + modifyEmployeeName + '\'' +
                ", guardianLogo='" + guardianLogo + '\'' +
                ", studentNotePhoto=" + studentNotePhoto +
                ", studentNotePhotoList=" + studentNotePhotoList +
                ", studentNoteDiscussList=" + studentNoteDiscussList +
                ", studentNoteSupportList=" + studentNoteSupportList +
                ", pageIndex='" + pageIndex + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", isSupprt='" + isSupprt + '\'' +
                ", userId='" + userId + '\'' +
                ", isSupport='" + isSupport + '\'' +
                '}';
    }
}
