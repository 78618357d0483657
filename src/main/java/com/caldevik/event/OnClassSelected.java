/*
 * Event payload holding the id string of the selected class.
 */
package com.caldevik.event;

/**
 * OnClassSelected.java
 * 选择班级信息.
 *
 */
public class OnClassSelected {
    public String classId;

    public OnClassSelected(String classId) {
        this.classId = classId;
    }
}
