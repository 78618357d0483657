/*
 * Serializable record of one attendance event, covering the student, school, term, time, position,
 * vehicle and capture images, with plain getters and setters and a toString for debugging.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 考勤记录实体类
 */
public class Attendance implements Serializable{

    /**
     * A fixed serialVersionUID lets serialized records still be read after compatible changes to
     * the fields.
     */
    private static final long serialVersionUID = 1L;

    /*考勤记录Id*/
    private String attendanceId;
    /*学生Id*/
    private String studentId;
    /*学校Id*/
    private String kindergartenId;
    /*学期Id*/
    private String termId;
    /*考勤类型*/
    private String attenType;
    /*考勤类型名称*/
    private String attenTypeName;

    /*孩子名称*/
    private String studentName;
    /*学生头像*/
    private String headImgPath;

    /*考勤时间*/
    private Date attendanceTime;
    /*通行坐标经度*/
    private String lng;
    /*通行坐标纬度*/
    private String lat;

    /*车辆Id*/
    private String carId;
    /*地址信息*/
    private String address;
    /*抓拍图片小图路径*/
    private String smallImgPath;
    /*抓拍图片大图路径*/
    private String bigImgPath;
    /*考勤方式*/
    private String attendanceMode;

    public String getAddress() {
        return address;
    }

    public String getAttenType() {
        return attenType;
    }

    public String getAttenTypeName() {
        return attenTypeName;
    }

    public String getAttendanceId() {
        return attendanceId;
    }

    public String getAttendanceMode() {
        return attendanceMode;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changes made by the caller change this
     * record too.
     */
    public Date getAttendanceTime() {
        return attendanceTime;
    }

    public String getBigImgPath() {
        return bigImgPath;
    }

    public String getCarId() {
        return carId;
    }

    public String getHeadImgPath() {
        return headImgPath;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    /**
     * Latitude and longitude are kept as the strings received; callers must parse them before
     * using them as numbers.
     */
    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getSmallImgPath() {
        return smallImgPath;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTermId() {
        return termId;
    }

    /**
     * Setters store their argument unchecked; null and empty values are accepted and kept as
     * given.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttenType(String attenType) {
        this.attenType = attenType;
    }

    public void setAttenTypeName(String attenTypeName) {
        this.attenTypeName = attenTypeName;
    }

    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

    public void setAttendanceMode(String attendanceMode) {
        this.attendanceMode = attendanceMode;
    }

    /**
     * Stores the caller's Date reference, so later changes to that object show up here.
     */
    public void setAttendanceTime(Date attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public void setBigImgPath(String bigImgPath) {
        this.bigImgPath = bigImgPath;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setSmallImgPath(String smallImgPath) {
        this.smallImgPath = smallImgPath;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    /**
     * Lists every field in declaration order; string values are quoted, the Date uses its own
     * toString, and null fields print as null.
     */
    @Override
    public String toString() {
        return "Attendance{" +
                "attendanceId='" + attendanceId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", kindergartenId='" + kindergartenId + '\'' +
                ", termId='" + termId + '\'' +
                ", attenType='" + attenType + '\'' +
                ", attenTypeName='" + attenTypeName + '\'' +
                ", studentName='" + studentName + '\'' +
                ", headImgPath='" + headImgPath + '\'' +
                ", attendanceTime=" + attendanceTime +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", carId='" + carId + '\'' +
                ", address='" + address + '\'' +
                ", smallImgPath='" + smallImgPath + '\'' +
                ", bigImgPath='" + bigImgPath + '\'' +
                ", attendanceMode='" + attendanceMode + '\'' +
                '}';
    }
}
