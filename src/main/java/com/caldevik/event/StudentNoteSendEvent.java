package com.caldevik.event;

/**
 * StudentNoteSendEvent 用于通知成长日记发表成功.
 */
public class StudentNoteSendEvent {
}
