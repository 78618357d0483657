/*
 * Serializable bean for one class: ids of the class and its kindergarten, a logo, the modifying
 * user's id and three head counts, each with a plain getter and setter.
 */
package com.caldevik.bean;

import java.io.Serializable;

/**
 * 班级
 */
public class Classes implements Serializable {
    private static final long serialVersionUID = 1L;
    private String classesId;
    private String classesName;
    private String kindergartenId;
    private String logo;
    // 班级人数
    private int count;
    // 出勤人数
    private int attenCount;
    // 请假人数
    private int leaveCount;
    private String modifyUserId;

    public String getClassesId() {
        return classesId;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
    }

    public String getClassesName() {
        return classesName;
    }

    public void setClassesName(String classesName) {
        this.classesName = classesName;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Returns 0 when the count was never set, because int fields default to zero, so a missing
     * count and an empty class look the same; the same holds for the attendance and leave counts
     * below.
     */
    public int getCount() {
        return count;
    }

    /**
     * Nothing ties the three counts together: attendance plus leave is not checked against the
     * class size.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public int getAttenCount() {
        return attenCount;
    }

    public void setAttenCount(int attenCount) {
        this.attenCount = attenCount;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }
}
