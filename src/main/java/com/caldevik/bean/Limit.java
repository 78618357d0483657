/*
 * Serializable bean pairing an integer permission id with a name; the id is 0 when never set.
 */
package com.caldevik.bean;

import java.io.Serializable;

/**
 * 首页菜单权限
 */
public class Limit implements Serializable {
    private static final long serialVersionUID = 1L;
    // 5001-5010 首页菜单
    private int limitId;
    private String name;

    public int getLimitId() {
        return limitId;
    }

    public void setLimitId(int limitId) {
        this.limitId = limitId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
