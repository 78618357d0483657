package com.caldevik.event;

/**
 * RoleChangedEvent用于通知角色发生了变化.
 */
public class RoleChangedEvent {
}
