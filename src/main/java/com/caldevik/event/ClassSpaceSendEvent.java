package com.caldevik.event;

/**
 * ClassSpaceSendEvent 用于通知数据发表成功.
 */
public class ClassSpaceSendEvent {
}
