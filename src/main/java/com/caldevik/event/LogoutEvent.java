package com.caldevik.event;

/**
 * 退出登录.
 */
public class LogoutEvent {
}
