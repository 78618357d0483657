/*
 * Event payload holding a User, handed to subscribers when posted.
 */
package com.caldevik.event;

import com.caldevik.bean.User;

/**
 * 登录事件
 *
 */
public class LoginEvent {
    public User user;

    public LoginEvent(User user) {
        this.user = user;
    }

}
