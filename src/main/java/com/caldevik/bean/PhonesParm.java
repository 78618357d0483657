/*
 * Serializable query parameter bean holding a class id, a kindergarten id and a user type code,
 * all strings set through plain setters.
 */
package com.caldevik.bean;

import java.io.Serializable;

/**
 * 通讯录/通知的查询参数
 */
public class PhonesParm implements Serializable {
    private static final long serialVersionUID = 1L;
    private String classesId;
    private String kindergartenId;
    // 2 老师, 3 家长, 4 校长
    private String userType;

    public String getClassesId() {
        return classesId;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    /**
     * The user type is a String code, so compare it with equals; any field left unset stays null.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
