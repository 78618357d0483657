/*
 * Carries one staff member's record: identity and login IDs, the owning organization both as an ID
 * string and as a nested Organization object, the kindergarten ID, personal and contact details,
 * audit fields and a visibility setting. All values pass through plain accessors with no checks,
 * so this class never keeps the orgId string and the organization object in step. Five
 * constructors fill different subsets of fields and leave the rest null. toString walks every
 * field, including the nested organization.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

public class Employee  implements Serializable {
    /**
     * Fixed so serialized Employee objects stay readable after fields change. Serializing an
     * Employee also serializes its Organization, which must itself be serializable or writing
     * fails with NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Held and printed like the other fields, but no method in this class reads it or derives it
     * from the audit IDs.
     */
    private String operUser;

    /**
     * Nested organization object held independently of orgId; setting one never updates the other,
     * so code that reads both must set both.
     */
    private Organization organization;
    /**
     * 员工ID
     */
    private String employeeId;
    /**
     * 机构ID
     */
    private String orgId;
    /**
     * 用户ID|登陆ID
     */
    private String userId;
    /**
     * 托儿所ID
     */
    private String kindergartenId;
    /**
     * 员工名称
     */
    private String employeeName;
    /**
     * 员工工号
     */
    private String employeeCode;
    /**
     * 员工简拼
     */
    private String employeeJp;
    /**
     * 员工性别
     */
    private String sex;
    /**
     * 证件类型
     */
    private String certificateType;
    /**
     * 证件号码
     */
    private String certificateNo;
    /**
     * 员工头像
     */
    private String headImg;
    /**
     * 员工职责
     */
    private String duty;
    /**
     * 员工邮箱
     */
    private String email;
    /**
     * 地址
     */
    private String address;

    /**
     * 座机号
     */
    private String telephone;
    /**
     * 移动电话
     */
    private String mobile;
    /**
     * 员工出生日期
     */
    private Date birth;
    /**
     * 入职时间
     */
    private Date inTime;
    /**
     * 创建人用户ID
     */
    private String createUserId;
    /**
     * 更新时间
     */
    private Date modifyTime;
    /**
     * 更新人用户ID
     */
    private String modifyUserId;
    // 是否能看到其他员工
    private String seeOtherEmployee;

    public String getAddress() {
        return address;
    }

    public Date getBirth() {
        return birth;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDuty() {
        return duty;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeJp() {
        return employeeJp;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Date getInTime() {
        return inTime;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public String getMobile() {
        return mobile;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getOperUser() {
        return operUser;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Returns the shared Organization instance, so changes made through it show in this Employee
     * as well.
     */
    public Organization getOrganization() {
        return organization;
    }

    /**
     * Returned as a raw String rather than a boolean; this class defines no accepted values, so
     * callers must agree on the encoding.
     */
    public String getSeeOtherEmployee() {
        return seeOtherEmployee;
    }

    public String getSex() {
        return sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the caller's Date object itself, so later changes to it alter the birth date held
     * here.
     */
    public void setBirth(Date birth) {
        this.birth = birth;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeJp(String employeeJp) {
        this.employeeJp = employeeJp;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInTime(Date inTime) {
        this.inTime = inTime;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setOperUser(String operUser) {
        this.operUser = operUser;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setSeeOtherEmployee(String seeOtherEmployee) {
        this.seeOtherEmployee = seeOtherEmployee;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared explicitly because the other constructors would otherwise suppress Java's implicit
     * no-argument one; every field starts null.
     */
    public Employee() {
    }

    /**
     * Sets only employeeId; all other fields, organization included, stay null.
     */
    public Employee(String employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Sets the ID and name only, e.g. new Employee("e1", "A") prints employeeId='e1',
     * employeeName='A' and null for the other 22 fields.
     */
    public Employee(String employeeId, String employeeName) {
        this.employeeId = employeeId;
        this.employeeName = employeeName;
    }


    /**
     * Fills the same fields as the five-argument constructor except employeeId, which stays null
     * until setEmployeeId is called.
     */
    public Employee(String employeeName, String address, String telephone, Organization organization) {
        this.employeeName = employeeName;
        this.address = address;
        this.telephone = telephone;
        this.organization = organization;
    }

    /**
     * Sets the ID, name, address, telephone and organization; mobile, orgId and the audit fields
     * stay null.
     */
    public Employee(String employeeId, String employeeName, String address, String telephone, Organization organization) {
        this.employeeId = employeeId;
        this.employeeName = employeeName;
        this.address = address;
        this.telephone = telephone;
        this.organization = organization;
    }

    @Override
    public String toString() {
        // String concatenation calls organization's own toString, so its output nests here, and a
        // null organization prints as null. Mobile is listed before telephone, unlike the field
        // order.
        return "Employee{" +
                "operUser='" + operUser + '\'' +
                ", organization=" + organization +
                ", employeeId='" + employeeId + '\'' +
                ", orgId='" + orgId + '\'' +
                ", userId='" + userId + '\'' +
                ", kindergartenId='" + kindergartenId + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", employeeCode='" + employeeCode + '\'' +
                ", employeeJp='" + employeeJp + '\'' +
                ", sex='" + sex + '\'' +
                ", certificateType='" + certificateType + '\'' +
                ", certificateNo='" + certificateNo + '\'' +
                ", headImg='" + headImg + '\'' +
                ", duty='" + duty + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", mobile='" + mobile + '\'' +
                ", telephone='" + telephone + '\'' +
                ", birth=" + birth +
                ", inTime=" + inTime +
                ", createUserId='" + createUserId + '\'' +
                ", modifyTime=" + modifyTime +
                ", modifyUserId='" + modifyUserId + '\'' +
                ", seeOtherEmployee='" + seeOtherEmployee + '\'' +
                '}';
    }
}
