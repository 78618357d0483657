/*
 * Holds one reply in a class space as a serializable bean. It carries the reply's own id, the id
 * of the class space it belongs to, the reply text, the replying and replied-to users, the reply
 * time and the replier's name. Values go in through the setters and come out through the getters
 * unchanged, with no validation, so unset fields stay null.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

public class ClassesSpaceDiscuss implements Serializable {
    /**
     * The serial version is fixed, so compatible field additions keep previously serialized
     * replies readable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 班级空间回复id
     */
    private String classesSpaceDiscussId;
    /**
     * 班级空间id
     */
    private String classesSpaceId;
    /**
     * 回复内容
     */
    private String content;
    /**
     * 回复人
     */
    private String discussUserId;
    /**
     * 被回复人
     */
    private String beinUserId;
    /**
     * 回复时间
     */
    private Date createTime;
    /**
     * 回复人姓名
     */
    private String discussUserName;

    /**
     * 被回复人id
     */
    public String getBeinUserId() {
        return beinUserId;
    }

    public String getClassesSpaceDiscussId() {
        return classesSpaceDiscussId;
    }

    public String getClassesSpaceId() {
        return classesSpaceId;
    }

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 回复人id
     */
    public String getDiscussUserId() {
        return discussUserId;
    }

    public String getDiscussUserName() {
        return discussUserName;
    }

    public void setBeinUserId(String beinUserId) {
        this.beinUserId = beinUserId;
    }

    public void setClassesSpaceDiscussId(String classesSpaceDiscussId) {
        this.classesSpaceDiscussId = classesSpaceDiscussId;
    }

    public void setClassesSpaceId(String classesSpaceId) {
        this.classesSpaceId = classesSpaceId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDiscussUserId(String discussUserId) {
        this.discussUserId = discussUserId;
    }

    public void setDiscussUserName(String discussUserName) {
        this.discussUserName = discussUserName;
    }

    @Override
    public String toString() {
        // Concatenates the fields without quotes, so a null prints as null, and content containing
        // commas can blur field boundaries. createTime is left out of this output.
        return "ClassesSpaceDiscuss{" +
                "classesSpaceDiscussId=" + classesSpaceDiscussId +
                ",classesSpaceId=" + classesSpaceId +
                ",content=" + content +
                ",discussUserId=" + discussUserId +
                ",beinUserId=" + beinUserId +
                ",discussUserName=" + discussUserName +
                "}";
    }
}
