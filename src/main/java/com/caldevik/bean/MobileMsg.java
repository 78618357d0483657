/*
 * Envelope for a server reply. The callbacks in this program check the flag for 1 and only then
 * parse content as JSON with fastjson; on other flags they treat content as plain text or ignore
 * it.
 */
package com.caldevik.bean;

import java.io.Serializable;

/**
 * 服务器返回的消息
 */
public class MobileMsg implements Serializable {
    private static final long serialVersionUID = 1L;
    // 1 成功, 其它失败
    private int flag;
    // 成功时为JSON字符串, 失败时为错误信息
    private String content;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
