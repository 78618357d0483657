/*
 * Models one guardian of a student as a serializable bean. It gathers identity, login credentials,
 * contact details, audit fields with both creator and modifier IDs and names, and the link to a
 * student through several parallel fields. That link is held as studentGuardianId, as a
 * StudentGuardian object and as a bare studentId, and nothing here keeps the three consistent.
 * Paired values such as connectType beside connectTypeName, and guardianType beside
 * guardianTypeName, are each set separately. No constructor is declared, so objects start empty
 * and are filled through setters; toString lists all thirty-one fields in declaration order.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 家长实体类
 */
public class Guardian implements Serializable {
    /**
     * Fixed version number so serialized guardians stay readable across field changes. The nested
     * StudentGuardian is serialized along with it and must itself be serializable.
     */
    private static final long serialVersionUID = 1L;

    /** 监护人ID */
    private String guardianId;
    /** 关联监护人ID */
    private String secondGuardianId;
    /** 关联学生监护人ID */
    private String studentGuardianId;
    /** 用户ID */
    private String userId;

    /** 监护名称 */
    private String guardianName;
    /** 呢称 */
    private String guardianShortName;
    /** 手机 */
    private String mobile;
    /** 性别 */
    private String sex;
    /** 证件类型 */
    private String certificateType;
    /** 证件号码 */
    private String certificateNo;
    /** 头像 */
    private String headImg;

    /** 地址 */
    private String address;
    /** 备注 */
    private String remark;
    /** 创建时间 */
    private Date createTime;
    /** 创建人用户ID */
    private String createUserId;
    /** 更新时间 */
    private Date modifyTime;
    /** 更新人用户ID */
    private String modifyUserId;
    /** 创建人名称 */
    private String createEmployeeName;
    /** 更新名称 */
    private String modifyEmployeeName;
    /** 机构ID */
    private String orgId;
    /** 自定义的用户名 */
    private String userName;
    /** 用户密码 */
    private String password;

    /**
     * Linked record held as an object next to the studentGuardianId string; setStudentGuardian
     * does not touch that ID, so both must be set when the link changes.
     */
    private StudentGuardian studentGuardian;

    /**
     * Stored and printed only; no method here interprets connection, and it is independent of
     * connectType.
     */
    private String connection;
    /**
     * Kept beside connectTypeName with no link between them, so updating the type leaves the name
     * as it was unless that is set as well.
     */
    private String connectType;
    private String connectTypeName;
    /**
     * 监护人类型
     */
    private String guardianType;
    /**
     * Paired with guardianType in the same way: each has its own setter and neither is derived
     * from the other.
     */
    private String guardianTypeName;

    /**
     * 学生ID
     */
    private String studentId;
    /**
     * 用户类型
     */
    private String userType;
    /**
     * 是否可见
     */
    private String whetherType;

    public String getAddress() {
        return address;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getConnectType() {
        return connectType;
    }

    public String getConnectTypeName() {
        return connectTypeName;
    }

    public String getConnection() {
        return connection;
    }

    /**
     * Creator name stored beside createUserId rather than looked up from it, so the two can differ
     * if only one is set.
     */
    public String getCreateEmployeeName() {
        return createEmployeeName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getGuardianId() {
        return guardianId;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getGuardianShortName() {
        return guardianShortName;
    }

    /**
     * Gives only the stored type value; the matching name has to be read from getGuardianTypeName.
     */
    public String getGuardianType() {
        return guardianType;
    }

    public String getGuardianTypeName() {
        return guardianTypeName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMobile() {
        return mobile;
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

    public String getOrgId() {
        return orgId;
    }

    public String getPassword() {
        return password;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns another guardian's ID as a plain string; this class never loads or checks the
     * guardian it points to.
     */
    public String getSecondGuardianId() {
        return secondGuardianId;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Returns the stored object itself, so edits made through it are visible on this guardian.
     */
    public StudentGuardian getStudentGuardian() {
        return studentGuardian;
    }

    public String getStudentGuardianId() {
        return studentGuardianId;
    }

    /**
     * Independent of studentGuardianId and studentGuardian; setting one of the three never changes
     * the others.
     */
    public String getStudentId() {
        return studentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Returned as a raw String; this class fixes no set of allowed values.
     */
    public String getWhetherType() {
        return whetherType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public void setConnectTypeName(String connectTypeName) {
        this.connectTypeName = connectTypeName;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setCreateEmployeeName(String createEmployeeName) {
        this.createEmployeeName = createEmployeeName;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes to that Date also
     * change createTime here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setGuardianId(String guardianId) {
        this.guardianId = guardianId;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setGuardianShortName(String guardianShortName) {
        this.guardianShortName = guardianShortName;
    }

    public void setGuardianType(String guardianType) {
        this.guardianType = guardianType;
    }

    public void setGuardianTypeName(String guardianTypeName) {
        this.guardianTypeName = guardianTypeName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecondGuardianId(String secondGuardianId) {
        this.secondGuardianId = secondGuardianId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStudentGuardian(StudentGuardian studentGuardian) {
        this.studentGuardian = studentGuardian;
    }

    public void setStudentGuardianId(String studentGuardianId) {
        this.studentGuardianId = studentGuardianId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Holds a user name set separately from guardianName and userId; this class keeps no link
     * among the three.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Accepts any string; no user-type values are defined here.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWhetherType(String whetherType) {
        this.whetherType = whetherType;
    }

    @Override
    public String toString() {
        // Unset fields print as null, studentGuardian is expanded through its own toString, and
        // dates use Date.toString in the JVM's default time zone.
        return "Guardian{" +
                "guardianId='" + guardianId + '\'' +
                ", secondGuardianId='" + secondGuardianId + '\'' +
                ", studentGuardianId='" + studentGuardianId + '\'' +
                ", userId='" + userId + '\'' +
                ", guardianName='" + guardianName + '\'' +
                ", guardianShortName='" + guardianShortName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", sex='" + sex + '\'' +
                ", certificateType='" + certificateType + '\'' +
                ", certificateNo='" + certificateNo + '\'' +
                ", headImg='" + headImg + '\'' +
                ", address='" + address + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime=" + createTime +
                ", createUserId='" + createUserId + '\'' +
                ", modifyTime=" + modifyTime +
                ", modifyUserId='" + modifyUserId + '\'' +
                ", createEmployeeName='" + createEmployeeName + '\'' +
                ", modifyEmployeeName='" + modifyEmployeeName + '\'' +
                ", orgId='" + orgId + '\'' +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", studentGuardian=" + studentGuardian +
                ", connection='" + connection + '\'' +
                ", connectType='" + connectType + '\'' +
                ", connectTypeName='" + connectTypeName + '\'' +
                ", guardianType='" + guardianType + '\'' +
                ", guardianTypeName='" + guardianTypeName + '\'' +
                ", studentId='" + studentId + '\'' +
                ", userType='" + userType + '\'' +
                ", whetherType='" + whetherType + '\'' +
                '}';
    }
}
