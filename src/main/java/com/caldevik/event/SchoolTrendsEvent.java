package com.caldevik.event;

/**
 * SchoolTrendsEvent 用于通知数据发表成功.
 */
public class SchoolTrendsEvent {
}
