/*
 * Serializable bean for one address-book entry: display name, mobile number, a type code kept as a
 * string, an avatar path and a student name.
 */
package com.caldevik.bean;

import java.io.Serializable;

/**
 * 通讯录中的一个联系人 (getPhonesList 的返回项)
 */
public class Contact implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String mobile;
    // 2 老师, 3 家长
    private String type;
    private String headImg;
    private String studentName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The type is a String code, so compare it with equals rather than ==; it is null when never
     * set.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
