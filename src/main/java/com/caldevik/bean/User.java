/*
 * Holds one account record that LiteOrm annotations map onto a table named User. The record
 * combines login credentials, lockout counters, organisation links and lists of related records in
 * one object. It extends BaseModel and adds only three convenience constructors, plain accessors
 * and a toString that masks the three password fields. Nothing here checks values, so any field
 * may be null, including the boxed Integer, Boolean and Date fields. userType is compared against
 * the TYPE_ constants, which are strings rather than numbers.
 */
package com.caldevik.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Table;

import java.util.Date;
import java.util.List;

@Table("User")
public class User
        extends BaseModel {
    /**
     * userType codes are strings: a parent is "3" and a teacher "2". Match them with
     * TYPE_PARENT.equals(user.getUserType()) rather than ==, because a string read back from
     * storage or a payload is not guaranteed to be the same instance.
     */
    public static final String TYPE_PARENT = "3";
    public static final String TYPE_TEACHER = "2";
    //校长
    public static final String TYPE_PRINCIPAL = "4";
    //    用户组织对象
    @Column("organization")
    private Organization organization;
    //     用户部门ID
    @Column("orgId")
    private String orgId;
    //     用户归属部门名称
    @Column("orgName")
    private String orgName;
    //     用户员工对象
    @Column("employee")
    private Employee employee;
    /**
     * This annotation belongs to createUser below, not to the comment between them. The field
     * nests a whole User, so toString prints the creator's own toString, and that prints its
     * creator in turn.
     */
    @Column("createUser")
    //     创建用户对象
    private User createUser;
    //     用户IP
    @Column("ip")
    private String ip;
    //      用户地址
    @Column("address")
    private String address;
    /**
     * Kept as a String rather than a Boolean, so whatever text the source supplies is stored as
     * is; nothing in this class interprets it.
     */
    @Column("hasOperationSuccessful")
    private String hasOperationSuccessful;
    @Column("hint")
    private String hint;
    @Column("sessionId")
    private String sessionId;
    //    用户ID
    @Column("userId")
    private String userId;
    //     用户账户
    @Column("userName")
    private String userName;
    //     用户密码
    @Column("password")
    private String password;
    //     用户原始密码
    private String oldPassword;
    //     用户新密码
    private String newPassword;
    //    用户状态
    @Column("userStatus")
    private String userStatus;
    //    用户失效时间
    @Column("invalidationDate")
    private Date invalidationDate;
    //    用户输入密码错误时间
    @Column("errorPasswordTime")
    private Date errorPasswordTime;
    //    用户输入密码错误次数
    @Column("errorPasswordNum")
    private Integer errorPasswordNum;
    //    用户被冻结时间
    @Column("freezeTime")
    private Date freezeTime;
    /**
     * Boxed Integer paired with freezeTime and null until set. Unboxing it into an int without a
     * null check throws NullPointerException, and the same holds for errorPasswordNum.
     */
    @Column("freezeDays")
    private Integer freezeDays;
    //     用户的唯一标识标记 老师代表“2” 家长代表“3”
    @Column("userType")
    private String userType;
    /**
     * A Boolean object has three states: true, false, and null when never set. if (getIsOnline())
     * throws NullPointerException in the null case, while Boolean.TRUE.equals(getIsOnline())
     * treats null as false.
     */
    @Column("isOnline")
    private Boolean isOnline;
    //     用户极光服务返回的唯一标识
    @Column("userEquipmentId")
    private String userEquipmentId;
    //     用户终端平台ID
    @Column("terminalId")
    private String terminalId;
    //     用户登录时间
    @Column("lastLoginTime")
    private Date lastLoginTime;
    //     用户离位签到的经度
    @Column("lng")
    private String lng;
    //    用户离位签到的纬度
    @Column("lat")
    private String lat;
    /**
     * deviceToken is separate from userEquipmentId above; setting one leaves the other unchanged.
     */
    @Column("deviceToken")
    private String deviceToken;
    /**
     * Audit fields: two Date stamps plus the ids of who created and last modified the record.
     * Nothing here fills them, so they stay null unless a caller sets them.
     */
    @Column("createTime")
    private Date createTime;
    @Column("createUserId")
    private String createUserId;
    @Column("modifyTime")
    private Date modifyTime;
    @Column("modifyUserId")
    private String modifyUserId;
/**
 * Guardian and the lists below hold related records. Each list is stored by reference, so a getter
 * hands back the same List its setter received, and edits through either side are seen by both.
 */
@Column("guardian")
    private Guardian guardian;
    //     用户属性（多表联查）
    @Column("kindergartenList")
    private List<Kindergarten> kindergartenList;
    @Column("studentList")
    private List<Student> studentList;
    private List<Classes> classesList;
    @Column("limitList")
    private List<Limit> limitList;
    @Column("advertisementList")
    private List<Advertisement> advertisementList;

    /**
     * Sets only the account name and password, as for a login request; every other field, userId
     * included, stays null.
     */
    public User(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    /**
     * Same as the two-argument form but also fixes userId.
     */
    public User(String userId, String userName, String password) {
        this.userId = userId;
        this.userName = userName;
        this.password = password;
    }

    /**
     * Parameter order is userId, userName, ip, organization, employee, while the body assigns ip
     * last. password is not set, so a User built this way prints password='null' in toString.
     */
    public User(String userId, String userName,String ip, Organization organization, Employee employee) {
        this.userId = userId;
        this.userName = userName;
        this.organization = organization;
        this.employee = employee;
        this.ip = ip;
    }

    /**
     * Declaring other constructors removes Java's implicit default constructor. This explicit one
     * is therefore the only way to create an instance without arguments, which reflection-based
     * mappers commonly rely on.
     */
    public User() {
    }

    public String getAddress() {
        return address;
    }

    public List<Advertisement> getAdvertisementList() {
        return advertisementList;
    }

    public List<Classes> getClassesList() {
        return classesList;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public User getCreateUser() {
        return createUser;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public Employee getEmployee() {
        return employee;
    }

    public Integer getErrorPasswordNum() {
        return errorPasswordNum;
    }

    public Date getErrorPasswordTime() {
        return errorPasswordTime;
    }

    public Integer getFreezeDays() {
        return freezeDays;
    }

    public Date getFreezeTime() {
        return freezeTime;
    }

    public Guardian getGuardian() {
        return guardian;
    }

    public String getHasOperationSuccessful() {
        return hasOperationSuccessful;
    }

    public String getHint() {
        return hint;
    }

    public Date getInvalidationDate() {
        return invalidationDate;
    }

    public String getIp() {
        return ip;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public List<Kindergarten> getKindergartenList() {
        return kindergartenList;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLat() {
        return lat;
    }

    public List<Limit> getLimitList() {
        return limitList;
    }

    public String getLng() {
        return lng;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public Organization getOrganization() {
        return organization;
    }

    /**
     * Returns the stored value unmasked; only toString replaces it with ***.
     */
    public String getPassword() {
        return password;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<Student> getStudentList() {
        return studentList;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getUserEquipmentId() {
        return userEquipmentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserType() {
        return userType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvertisementList(List<Advertisement> advertisementList) {
        this.advertisementList = advertisementList;
    }

    public void setClassesList(List<Classes> classesList) {
        this.classesList = classesList;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the reference only; createUserId is a separate field and is not updated to match.
     */
    public void setCreateUser(User createUser) {
        this.createUser = createUser;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setErrorPasswordNum(Integer errorPasswordNum) {
        this.errorPasswordNum = errorPasswordNum;
    }

    public void setErrorPasswordTime(Date errorPasswordTime) {
        this.errorPasswordTime = errorPasswordTime;
    }

    public void setFreezeDays(Integer freezeDays) {
        this.freezeDays = freezeDays;
    }

    public void setFreezeTime(Date freezeTime) {
        this.freezeTime = freezeTime;
    }

    public void setGuardian(Guardian guardian) {
        this.guardian = guardian;
    }

    public void setHasOperationSuccessful(String hasOperationSuccessful) {
        this.hasOperationSuccessful = hasOperationSuccessful;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInvalidationDate(Date invalidationDate) {
        this.invalidationDate = invalidationDate;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setKindergartenList(List<Kindergarten> kindergartenList) {
        this.kindergartenList = kindergartenList;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLimitList(List<Limit> limitList) {
        this.limitList = limitList;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    /**
     * Sets orgId alone; organization and orgName are independent fields and are not kept in step
     * with it.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStudentList(List<Student> studentList) {
        this.studentList = studentList;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setUserEquipmentId(String userEquipmentId) {
        this.userEquipmentId = userEquipmentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Takes any string without checking it against the TYPE_ constants, so a value such as
     * "teacher" is stored but equals none of them.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Builds a one-line dump of most fields; userEquipmentId and terminalId are left out. A
     * password field that is set prints as '***', and one that is null prints as 'null' because
     * the null is concatenated between quotes. So password "abc" gives password='***', while an
     * unset one gives password='null'. Nested objects and lists print through their own toString.
     */
    @Override
    public String toString() {
        return "User{" +
                "organization=" + organization +
                ", orgId='" + orgId + '\'' +
                ", createUser=" + createUser +
                ", employee=" + employee +
                ", address='" + address + '\'' +
                ", ip='" + ip + '\'' +
                ", hasOperationSuccessful='" + hasOperationSuccessful + '\'' +
                ", hint='" + hint + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", orgName='" + orgName + '\'' +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", oldPassword='" + (oldPassword == null ? null : "***") + '\'' +
                ", newPassword='" + (newPassword == null ? null : "***") + '\'' +
                ", userStatus='" + userStatus + '\'' +
                ", invalidationDate=" + invalidationDate +
                ", errorPasswordTime=" + errorPasswordTime +
                ", errorPasswordNum=" + errorPasswordNum +
                ", freezeTime=" + freezeTime +
                ", freezeDays=" + freezeDays +
                ", userType='" + userType + '\'' +
                ", isOnline=" + isOnline +
                ", lastLoginTime=" + lastLoginTime +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", createTime=" + createTime +
                ", createUserId='" + createUserId + '\'' +
                ", modifyTime=" + modifyTime +
                ", guardian=" + guardian +
                ", kindergartenList=" + kindergartenList +
                ", studentList=" + studentList +
                ", classesList=" + classesList +
                ", limitList=" + limitList +
                ", advertisementList=" + advertisementList +
                ", modifyUserId='" + modifyUserId + '\'' +
                '}';
    }
}
