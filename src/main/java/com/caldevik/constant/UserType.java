/*
 * Lists the three kinds of user account: parents, principal and teacher.
 */
package com.caldevik.constant;

/**
 * 描述：用户类型
 */
public enum UserType {
    Parents,Principal,Teacher
}
