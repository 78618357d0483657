package com.caldevik.event;

/**
 * ExitAllActivityEvent.java
 * 退出所有的Activity.
 */
public class ExitAllActivityEvent {
}
