/*
 * Serializable bean for one leave request, linking a student to a kindergarten, class, term and
 * teacher, with the student's name and avatar, start and end times, a reason, a status code and
 * the creator's user id. Its getters and setters enforce nothing: the start need not come before
 * the end, and either may be null.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 请假
 */
public class Leave implements Serializable {
    private static final long serialVersionUID = 1L;
    private String leaveId;
    private String kindergartenId;
    private String classesId;
    private String studentId;
    private String studentName;
    private String headImgPath;
    private String termId;
    private String teacherId;
    private Date leaveStartTime;
    private Date leaveEndTime;
    // 请假原因
    private String content;
    // 0 待审批, 1 已同意
    private String leaveType;
    private String createUserId;

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public String getClassesId() {
        return classesId;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getHeadImgPath() {
        return headImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Returns the stored Date reference, so mutating it changes this leave's start; the end time
     * getter below behaves the same way.
     */
    public Date getLeaveStartTime() {
        return leaveStartTime;
    }

    /**
     * Keeps the caller's Date object without copying, so later changes the caller makes to it show
     * up here.
     */
    public void setLeaveStartTime(Date leaveStartTime) {
        this.leaveStartTime = leaveStartTime;
    }

    public Date getLeaveEndTime() {
        return leaveEndTime;
    }

    public void setLeaveEndTime(Date leaveEndTime) {
        this.leaveEndTime = leaveEndTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The status is a String code, so compare it with equals; it is null until set.
     */
    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }
}
