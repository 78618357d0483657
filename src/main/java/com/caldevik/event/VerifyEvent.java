package com.caldevik.event;

/**
 * VerifyEvent用于通知账号等待验证.
 */
public class VerifyEvent {

}
