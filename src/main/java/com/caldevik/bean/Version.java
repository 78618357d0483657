/*
 * Carries one release record as a Serializable bean: id, code, name, download address, change log,
 * a type flag, creation time and creator id. It has plain accessors and a toString listing every
 * field, and nothing is validated, so each field may be null.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

public class Version implements Serializable {
    /**
     * Fixed at 1, so Java serialization still accepts streams written before fields were added or
     * removed; changing it makes older streams fail the version check.
     */
    private static final long serialVersionUID = 1L;

    /*
 * 版本id
 */
    private String versionId;

    /*
     * 版本号
     */
    private String versionCode;

    /*
     * 版本名称
     */
    private String versionName;

    /*
     * 下载地址
     */
    private String downloadUrl;

    /*
     * 更新日志
     */
    private String updateLog;

    /*
     * 版本类型
     */
    private Boolean type;

    /*
     * 创建时间
     */
    private Date createTime;

    /*
     * 创建员工id
     */
    private String createEmployeeId;

    public String getCreateEmployeeId() {
        return this.createEmployeeId;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    /**
     * A Boolean object, so it is null when the type was never set; unboxing it in an if throws
     * NullPointerException.
     */
    public Boolean getType() {
        return this.type;
    }

    public String getUpdateLog() {
        return this.updateLog;
    }

    /**
     * versionCode is a String, so compareTo orders it by characters. "10".compareTo("9") is
     * negative, ranking 10 below 9; parse it to a number before comparing releases.
     */
    public String getVersionCode() {
        return this.versionCode;
    }

    public String getVersionId() {
        return this.versionId;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setCreateEmployeeId(String createEmployeeId) {
        this.createEmployeeId = createEmployeeId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setType(Boolean type) {
        this.type = type;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "Version{" +
                "versionId='" + versionId + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", updateLog='" + updateLog + '\'' +
                ", type=" + type +
                ", createTime=" + createTime +
                ", createEmployeeId='" + createEmployeeId + '\'' +
                '}';
    }
}
