package com.caldevik.event;

/**
 * StudentInfoUpdateEvent用于通知班级学生信息更新成功.
 */
public class StudentInfoUpdateEvent {

}
