/*
 * Holds one discussion entry as a mutable serializable bean: its own id, the schoolDynamicId it
 * points at, text content, creation time and creator, beinUserId and a display name. Plain
 * accessors store and return each value unchanged.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 校内动态 - 评论
 */
public class SchoolDynamicDiscuss implements Serializable {

    private static final long serialVersionUID = 1L;

    private String schoolDynamicDiscussId;

    /**
     * Links to a SchoolDynamic by value only; nothing here checks that the id exists or matches
     * the list that holds this entry.
     */
    private String schoolDynamicId;

    private String content;

    private Date createTime;

    private String createUserId;

    private String beinUserId;

    private String discussUserName;

    public String getBeinUserId() {
        return beinUserId;
    }

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDiscussUserName() {
        return discussUserName;
    }

    public String getSchoolDynamicDiscussId() {
        return schoolDynamicDiscussId;
    }

    public String getSchoolDynamicId() {
        return schoolDynamicId;
    }

    public void setBeinUserId(String beinUserId) {
        this.beinUserId = beinUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDiscussUserName(String discussUserName) {
        this.discussUserName = discussUserName;
    }

    public void setSchoolDynamicDiscussId(String schoolDynamicDiscussId) {
        this.schoolDynamicDiscussId = schoolDynamicDiscussId;
    }

    public void setSchoolDynamicId(String schoolDynamicId) {
        this.schoolDynamicId = schoolDynamicId;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside quotes, and createTime uses Date.toString.
        // SchoolDynamic.toString embeds this text for each entry of its discussion list.
        return "SchoolDynamicDiscuss{" +
                "schoolDynamicDiscussId='" + schoolDynamicDiscussId + '\'' +
                ", schoolDynamicId='" + schoolDynamicId + '\'' +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                ", createUserId='" + createUserId + '\'' +
                ", beinUserId='" + beinUserId + '\'' +
                ", discussUserName='" + discussUserName + '\'' +
                '}';
    }
}
