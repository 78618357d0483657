/*
 * Records that one user supported a class-space entry, holding its own ID, the entry ID, the user
 * ID and the time as a serializable bean. Its four fields are set and read only through plain
 * accessors. No toString is declared, so printing it shows Object's default class-and-hash text.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 班级空间点赞表实体类
 */
public class ClassesSpaceSupport implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ID */
    private String classesSpaceSupportId;
    /** 班级日志ID */
    private String classesSpaceId;
    /** 用户ID */
    private String userId;
    /** 点赞时间 */
    private Date supportTime;

    public String getClassesSpaceId() {
        return classesSpaceId;
    }

    public String getClassesSpaceSupportId() {
        return classesSpaceSupportId;
    }

    public Date getSupportTime() {
        return supportTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setClassesSpaceId(String classesSpaceId) {
        this.classesSpaceId = classesSpaceId;
    }

    public void setClassesSpaceSupportId(String classesSpaceSupportId) {
        this.classesSpaceSupportId = classesSpaceSupportId;
    }

    public void setSupportTime(Date supportTime) {
        this.supportTime = supportTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
