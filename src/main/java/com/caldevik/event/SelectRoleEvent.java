/*
 * Event payload holding the int position of the confirmed role.
 */
package com.caldevik.event;

/**
 * SelectRoleEvent用于通知用户在角色选择页面确认角色.
 */
public class SelectRoleEvent {

    public int position;

    public SelectRoleEvent(int position) {
        this.position = position;
    }
}
