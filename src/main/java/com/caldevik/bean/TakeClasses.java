/*
 * Records one student's enrolment: it links a student to a class id, class type, kindergarten id
 * and term, with a status string and create and modify audit fields. Getters and setters come in
 * pairs and assign without checks.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

public class TakeClasses implements Serializable {
    /**
     * Serialization version fixed at 1L so that previously serialized enrolments stay readable.
     */
    private static final long serialVersionUID = 1L;
    //报名ID(主键)
    private String tackClassesId;
    //课程ID
    private String classesId;
    //班级类型ID
    private String classesTypeId;
    //版本ID
    private String kindergartenId;
    //学期ID
    private String termId;
    //学生ID
    private String studentId;
    //状态
    private String status;
    //创建时间
    private Date createTime;
    //创建人
    private String createUserId;
    //修改时间
    private Date modifyTime;
    //修改人
    private String modifyUserId;

    public String getClassesId() {
        return classesId;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
    }

    public String getClassesTypeId() {
        return classesTypeId;
    }

    public void setClassesTypeId(String classesTypeId) {
        this.classesTypeId = classesTypeId;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any string is accepted. The allowed status values are not enforced in this class.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Per the field comment this is the primary key. Bean tools see it as the property
     * tackClassesId, spelled as the field is.
     */
    public String getTackClassesId() {
        return tackClassesId;
    }

    public void setTackClassesId(String tackClassesId) {
        this.tackClassesId = tackClassesId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        // No equals or hashCode override, so two enrolments with the same ids are still different
        // objects in sets and maps.
        this.modifyUserId = modifyUserId;
    }
}
