/*
 * Links one studentId to a guardianId and a secondGuardianId, with guardian and contact type
 * codes, and can also carry the full Student object. The id and the object are set separately, so
 * nothing keeps studentId equal to student.getStudentId().
 */
package com.caldevik.bean;

import java.io.Serializable;

/**
 * 学生-家长关系表
 */
public class StudentGuardian implements Serializable {
    /**
     * Student is Serializable too, which lets this object serialize together with its nested
     * student.
     */
    private static final long serialVersionUID = 1L;

    private String studentGuardianId;

    private String studentId;

    private String guardianId;

    private String secondGuardianId;

    private String guardianType;

    private String connectType;

    /**
     * May be null; getStudent returns the same object that was set, not a copy.
     */
    private Student student;

    public String getConnectType() {
        return connectType;
    }

    public String getGuardianId() {
        return guardianId;
    }

    public String getGuardianType() {
        return guardianType;
    }

    public String getSecondGuardianId() {
        return secondGuardianId;
    }

    public Student getStudent() {
        return student;
    }

    public String getStudentGuardianId() {
        return studentGuardianId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public void setGuardianId(String guardianId) {
        this.guardianId = guardianId;
    }

    public void setGuardianType(String guardianType) {
        this.guardianType = guardianType;
    }

    public void setSecondGuardianId(String secondGuardianId) {
        this.secondGuardianId = secondGuardianId;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public void setStudentGuardianId(String studentGuardianId) {
        this.studentGuardianId = studentGuardianId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    @Override
    public String toString() {
        // Embeds the whole Student.toString output, including its takeClassesList, so one line
        // here can be long. A null student prints as student=null.
        return "StudentGuardian{" +
                "studentGuardianId='" + studentGuardianId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", guardianId='" + guardianId + '\'' +
                ", secondGuardianId='" + secondGuardianId + '\'' +
                ", guardianType='" + guardianType + '\'' +
                ", connectType='" + connectType + '\'' +
                ", student=" + student +
                '}';
    }
}
