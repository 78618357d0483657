/*
 * Holds one student record as a mutable serializable bean. It covers identity and numbers, names,
 * personal details, contact and guardian type codes with a display name, an org id, a head image
 * path, audit ids and times with employee names, the kindergarten id and name, and a list of
 * TakeClasses. Every field has a plain getter and setter that store and return values unchanged,
 * with no validation or defaults, so any field may be null. StudentGuardian embeds a Student and
 * prints it through this class's toString.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 学生
 */
public class Student implements Serializable {

    /**
     * Kept at 1L so serialized students stay readable after field changes; fields absent from an
     * older stream come back null.
     */
    private static final long serialVersionUID = 1L;

    private String studentId;

    private String kindergartenId;

    private String studentName;

    private String studentNo;

    private String cardNo;

    private String studentShortName;

    private String nickName;

    private String sex;

    private String address;

    private String connectTypeName;

    /**
     * connectType and connectTypeName are stored separately, and setting the code does not update
     * the name, so callers must keep the pair consistent.
     */
    private String connectType;

    /**
     * Independent of StudentGuardian.guardianType; nothing copies one value to the other.
     */
    private String guardianType;

    /**
     * A mutable Date shared by reference through its getter and setter, so changing the returned
     * object changes this student.
     */
    private Date birth;

    private String nation;

    private String remark;

    private String orgId;

    private String headImgPath;

    private Date createTime;

    private String createEmployeeId;

    private Date modifyTime;

    private String modifyEmployeeId;

    /**
     * Nothing links kindergartenName to kindergartenId. The same holds for each employee id and
     * its name field; each is set on its own.
     */
    private String kindergartenName;

    private String createEmployeeName;

    private String modifyEmployeeName;

    /**
     * Stored and returned by reference. For the whole Student to serialize, the list instance and
     * each TakeClasses element must also be serializable.
     */
    private List<TakeClasses> takeClassesList;

    public String getAddress() {
        return address;
    }

    public Date getBirth() {
        return birth;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getConnectType() {
        return connectType;
    }

    public String getConnectTypeName() {
        return connectTypeName;
    }

    public String getCreateEmployeeId() {
        return createEmployeeId;
    }

    public String getCreateEmployeeName() {
        return createEmployeeName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getGuardianType() {
        return guardianType;
    }

    public String getHeadImgPath() {
        return headImgPath;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public String getKindergartenName() {
        return kindergartenName;
    }

    public String getModifyEmployeeId() {
        return modifyEmployeeId;
    }

    public String getModifyEmployeeName() {
        return modifyEmployeeName;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public String getNation() {
        return nation;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSex() {
        return sex;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public String getStudentShortName() {
        return studentShortName;
    }

    public List<TakeClasses> getTakeClassesList() {
        return takeClassesList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(Date birth) {
        this.birth = birth;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public void setConnectTypeName(String connectTypeName) {
        this.connectTypeName = connectTypeName;
    }

    public void setCreateEmployeeId(String createEmployeeId) {
        this.createEmployeeId = createEmployeeId;
    }

    public void setCreateEmployeeName(String createEmployeeName) {
        this.createEmployeeName = createEmployeeName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setGuardianType(String guardianType) {
        this.guardianType = guardianType;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public void setKindergartenName(String kindergartenName) {
        this.kindergartenName = kindergartenName;
    }

    public void setModifyEmployeeId(String modifyEmployeeId) {
        this.modifyEmployeeId = modifyEmployeeId;
    }

    public void setModifyEmployeeName(String modifyEmployeeName) {
        this.modifyEmployeeName = modifyEmployeeName;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setStudentShortName(String studentShortName) {
        this.studentShortName = studentShortName;
    }

    public void setTakeClassesList(List<TakeClasses> takeClassesList) {
        this.takeClassesList = takeClassesList;
    }

    @Override
    public String toString() {
        // Prints all 25 fields in declaration order. String fields are single-quoted, so a null
        // name shows studentName='null'. birth and the audit times use Date.toString, and
        // takeClassesList prints through List.toString and each element's own toString.
        return "Student{" +
                "studentId='" + studentId + '\'' +
                ", kindergartenId='" + kindergartenId + '\'' +
                ", studentName='" + studentName + '\'' +
                ", studentNo='" + studentNo + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", studentShortName='" + studentShortName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sex='" + sex + '\'' +
                ", address='" + address + '\'' +
                ", connectTypeName='" + connectTypeName + '\'' +
                ", connectType='" + connectType + '\'' +
                ", guardianType='" + guardianType + '\'' +
                ", birth=" + birth +
                ", nation='" + nation + '\'' +
                ", remark='" + remark + '\'' +
                ", orgId='" + orgId + '\'' +
                ", headImgPath='" + headImgPath + '\'' +
                ", createTime=" + createTime +
                ", createEmployeeId='" + createEmployeeId + '\'' +
                ", modifyTime=" + modifyTime +
                ", modifyEmployeeId='" + modifyEmployeeId + '\'' +
                ", kindergartenName='" + kindergartenName + '\'' +
                ", createEmployeeName='" + createEmployeeName + '\'' +
                ", modifyEmployeeName='" + modifyEmployeeName + '\'' +
                ", takeClassesList=" + takeClassesList +
                '}';
    }
}
