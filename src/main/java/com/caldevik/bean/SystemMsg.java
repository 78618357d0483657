/*
 * Holds one system message: an ordering value, a title, an image address and a web address,
 * content, a publish time, a content-type string, and create and modify audit fields. It is a
 * mutable Serializable bean with paired accessors and no logic.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

public class SystemMsg implements Serializable {
    /**
     * Serialization version 1L. Changing it breaks the reading of already serialized messages.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 系统消息id
     */
    private String systemMsgId;

    /**
     * 排列顺序
     */
    private Integer order;

    /**
     * 标题
     */
    private String title;

    /**
     * 图片Url
     */
    private String url;

    /**
     * 网页地址
     */
    private String webUrl;

    /**
     * 内容
     */
    private String content;

    /**
     * 发布时间
     */
    private Date publicTime;

    /**
     * 获得内容类型
     */
    private String getCotentType;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建人
     */
    private String createUserId;

    /**
     * 修改时间
     */
    private Date modifyTime;

    /**
     * 修改人
     */
    private String modifyUserId;

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    /**
     * Under JavaBeans naming this getter exposes a property called getCotentType. Any tool that
     * binds by property name must use that exact name.
     */
    public String getGetCotentType() {
        return getCotentType;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    /**
     * Returns null until setOrder is called, because unlike the counters in StudentNote this field
     * has no default. Sorting code must handle null.
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * publicTime is stored apart from createTime, and neither value is derived from the other.
     */
    public Date getPublicTime() {
        return publicTime;
    }

    public String getSystemMsgId() {
        return systemMsgId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWebUrl() {
        return webUrl;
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

    public void setGetCotentType(String getCotentType) {
        this.getCotentType = getCotentType;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPublicTime(Date publicTime) {
        this.publicTime = publicTime;
    }

    public void setSystemMsgId(String systemMsgId) {
        this.systemMsgId = systemMsgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * No toString override, so printing a message yields Object's default class-name-and-hash
     * text.
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
