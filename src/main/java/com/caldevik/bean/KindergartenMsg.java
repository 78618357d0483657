/*
 * Serializable bean for one notice: id, title, web URL, content text, publish time as a
 * java.util.Date, a type code and a content-kind code, each with a plain getter and setter.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 学校/班级通知
 */
public class KindergartenMsg implements Serializable {
    private static final long serialVersionUID = 1L;
    private String kindergartenMsgId;
    private String title;
    private String webUrl;
    private String content;
    private Date publicTime;
    // 1 学校通知, 其它班级通知
    private String type;
    // 2 打开webUrl
    private String getCotentType;

    public String getKindergartenMsgId() {
        return kindergartenMsgId;
    }

    public void setKindergartenMsgId(String kindergartenMsgId) {
        this.kindergartenMsgId = kindergartenMsgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that changes it also changes this
     * bean.
     */
    public Date getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(Date publicTime) {
        this.publicTime = publicTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The accessors read getGetCotentType and setGetCotentType because the field name itself
     * starts with get; JavaBean-style mappers therefore see the property as getCotentType.
     */
    public String getGetCotentType() {
        return getCotentType;
    }

    public void setGetCotentType(String getCotentType) {
        this.getCotentType = getCotentType;
    }
}
