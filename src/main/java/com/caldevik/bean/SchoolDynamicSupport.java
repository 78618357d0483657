/*
 * Holds one support entry as a small mutable serializable bean: its id, the schoolDynamicId it
 * belongs to, who created it, and when.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 校内动态 - 赞
 */
public class SchoolDynamicSupport implements Serializable {

    private static final long serialVersionUID = 1L;

    private String schoolDynamicSupportId;

    private String schoolDynamicId;

    private String createUserId;

    /**
     * The only timestamp here, with no modify fields; the stored Date is returned by reference.
     */
    private Date supportTime;

    public String getCreateUserId() {
        return createUserId;
    }

    public String getSchoolDynamicId() {
        return schoolDynamicId;
    }

    public String getSchoolDynamicSupportId() {
        return schoolDynamicSupportId;
    }

    public Date getSupportTime() {
        return supportTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setSchoolDynamicId(String schoolDynamicId) {
        this.schoolDynamicId = schoolDynamicId;
    }

    public void setSchoolDynamicSupportId(String schoolDynamicSupportId) {
        this.schoolDynamicSupportId = schoolDynamicSupportId;
    }

    public void setSupportTime(Date supportTime) {
        this.supportTime = supportTime;
    }

    @Override
    public String toString() {
        // Prints all four fields; SchoolDynamic.toString reuses this text for each element of its
        // support list.
        return "SchoolDynamicSupport{" +
                "schoolDynamicSupportId='" + schoolDynamicSupportId + '\'' +
                ", schoolDynamicId='" + schoolDynamicId + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", supportTime=" + supportTime +
                '}';
    }
}
