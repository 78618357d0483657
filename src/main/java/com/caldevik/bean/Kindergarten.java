/*
 * Describes one kindergarten as a serializable bean. It holds the organization ID, name, number
 * and short name, location details including coordinates, contact phone, logo and mobile
 * background image, audit IDs, names and timestamps, and the list of its classes. Every field is a
 * plain getter-setter pair with no checks, so any field may be null. No constructor, equals or
 * toString is declared, so instances start empty and print as the class name with a hash.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 幼儿园实体
 */
public class Kindergarten implements Serializable {

    /**
     * Fixed version number. Serializing a Kindergarten also writes classesList and each Classes in
     * it, which fails with NotSerializableException if the list or an element is not serializable.
     */
    private static final long serialVersionUID = 1L;

    /**id*/
    private String kindergartenId;
    /**机构ID*/
    private String orgId;
    /**园所名字*/
    private String kindergartenName;
    /**园所编号*/
    private String kindergartenNo;
    /**园所简称*/
    private String kinderShortName;
    /**城市*/
    private String city;
    /**省份*/
    private String provice;
    /**邮政编码*/
    private String postCode;
    /**地址*/
    private String address;

    /**
     * Kept as text with no parsing or range check here, so any numeric use needs the caller to
     * convert it first; lng below is held the same way.
     */
    private String lat;
    private String lng;
    /**电话*/
    private String mobile;
    /**logo*/
    private String logo;
    /**mobileBackgroundImg*/
    private String mobileBackgroundImg;
    /**创建时间 */
    private Date createTime;
    /**创建人用户Id*/
    private String createUserId;
    /**创建人用户*/
    private String createUserName;
    /**修改时间*/
    private Date modifyTime;
    /**修改人用户id*/
    private String modifyUserId;
    /**修改人用户名*/
    private String modifyUserName;

    /**班级列表*/
    private List<Classes> classesList;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing classes through it changes
     * this kindergarten's list; it is null until setClassesList is called.
     */
    public List<Classes> getClassesList() {
        return classesList;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getKinderShortName() {
        return kinderShortName;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public String getKindergartenName() {
        return kindergartenName;
    }

    public String getKindergartenNo() {
        return kindergartenNo;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileBackgroundImg() {
        return mobileBackgroundImg;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getProvice() {
        return provice;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setClassesList(List<Classes> classesList) {
        this.classesList = classesList;
    }

    /**
     * Stores the caller's Date object itself, so changing it afterwards also changes createTime
     * here; setModifyTime behaves the same way.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Creator name held beside createUserId without any lookup, so the two agree only if callers
     * set both.
     */
    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setKinderShortName(String kinderShortName) {
        this.kinderShortName = kinderShortName;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public void setKindergartenName(String kindergartenName) {
        this.kindergartenName = kindergartenName;
    }

    public void setKindergartenNo(String kindergartenNo) {
        this.kindergartenNo = kindergartenNo;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileBackgroundImg(String mobileBackgroundImg) {
        this.mobileBackgroundImg = mobileBackgroundImg;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    /**
     * The same holds for the modifier: modifyUserName is never derived from modifyUserId.
     */
    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    /**
     * The accessors use the spelling provice, which is the property name any name-based binding
     * must match.
     */
    public void setProvice(String provice) {
        this.provice = provice;
    }
}
