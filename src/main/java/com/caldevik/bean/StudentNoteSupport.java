/*
 * Records one support action on a note: which note, which user, when it happened, and the user's
 * display name and image. The class has only support time as its timestamp and has no separate
 * create or modify fields. Elements of this type make up StudentNote's support list.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

public class StudentNoteSupport implements Serializable {
    /**
     * Serialization version 1L, shared in form with the other beans in this package.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 微课笔记支持id
     */
    private String studentNoteSupportId;
    /**
     * 微课笔记id
     */
    private String studentNoteId;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 支持时间
     */
    private Date supportTime;
    /**
     *用户实体的名字
     */
    private String nickName;
    /**
     * 用户实体的头像
     */
    private String headImg;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStudentNoteId() {
        return studentNoteId;
    }

    public String getStudentNoteSupportId() {
        return studentNoteSupportId;
    }

    /**
     * The only time value on a support record. It may be null if it was never set.
     */
    public Date getSupportTime() {
        return supportTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStudentNoteId(String studentNoteId) {
        this.studentNoteId = studentNoteId;
    }

    public void setStudentNoteSupportId(String studentNoteSupportId) {
        this.studentNoteSupportId = studentNoteSupportId;
    }

    public void setSupportTime(Date supportTime) {
        this.supportTime = supportTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints all six instance fields. Strings are quoted and supportTime uses Date's default
     * format.
     */
    @Override
    public String toString() {
        return "StudentNoteSupport{" +
                "studentNoteSupportId='" + studentNoteSupportId + '\'' +
                ", studentNoteId='" + studentNoteId + '\'' +
                ", userId='" + userId + '\'' +
                ", supportTime=" + supportTime +
                ", nickName='" + nickName + '\'' +
                ", headImg='" + headImg + '\'' +
                '}';
    }
}
