/*
 * Declares a Teacher class that has no fields, methods or interfaces.
 */
package com.caldevik.bean;

public class Teacher {
}
