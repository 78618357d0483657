/*
 * Serializable description of one camera: its school and location data, the vehicle it may belong
 * to, its record of creation and change, the settings of its media server, and a set of
 * ys-prefixed device and camera fields. The class only holds values through getters and setters
 * and builds a toString from them; it parses and checks nothing.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

public class Camera implements Serializable{

	/**
	 * The fixed serialVersionUID keeps stored or passed objects readable across compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	/* 摄像机id */
	private String cameraId;
	/* 流媒体服务器id */
	private String mediaServerId;
	/* 所属学校id */
	private String kindergartenId;
	/* 摄像机名称 */
	private String cameraName;
	/* 摄像机简称 */
	private String cameraShortName;
	/* 摄像机默认图片路径 */
	private String defaultImgUrl;
	/* 摄像机ip */
	private String cameraIp;
	/* 通道 */
	private String channel;
	/* 位置名称 */
	private String address;
	/* 经度 */
	private String lng;
	/* 纬度 */
	private String lat;
	/* 地址类型 */
	private String addressType;
	/* 车辆id */
	private String carId;
	/* 备注 */
	private String remark;
	/* 创建时间 */
	private Date createTime;
	/* 创建人id */
	private String createUserId;
	/* 修改时间 */
	private Date modifyTime;
	/* 修改人id */
	private String modifyUserId;
	/* 所属学校名称 */
	private String kindergartenName;
	/* 创建人 */
	private String createEmployeeName;
	/* 修改人 */
	private String modifyEmployeeName;
	/* 萤石设备id */
	private String ysDeviceid;
	/* 萤石设备序列号 */
	private String ysDeviceserial;
	/* 萤石摄像机号 */
	private String ysCamerano;
	/* 萤石摄像机id */
	private String ysCameraid;
	/* 萤石摄像机名称 */
	private String yscameraname;
	/* 萤石设备名称 */
	private String ysDevicename;
	/* 萤石状态 */
	private String ysStatus;
	/* 布防状态 */
	private String ysDefence;
	/* 流媒体服务器名称 */
	private String mediaServerName;
	/* 流媒体服务器简称 */
	private String mediaServerShortName;
	/* 流媒体ip地址 */
	private String mediaServerIp;
	/* 媒体服务器端口 */
	private String port;
	/* 流媒体账号 */
	private String userName;
	/* 流媒体密码 */
	private String password;
	/* 流媒体驱动 */
	private String driver;
	/* 摄像机组id */
	private String cameraGroupId;
	/* 摄像机平台所属机构标识 */
	private String orgId;
	/* 摄像机所属平台类型 */
	private String platformType;
	/* 播放地址 */
	private String playAddress;

	/**
	 * All getters return the stored field directly; fields never set return null.
	 */
	public String getAddress() {
		return address;
	}

	public String getAddressType() {
		return addressType;
	}

	public String getCameraGroupId() {
		return cameraGroupId;
	}

	public String getCameraId() {
		return cameraId;
	}

	public String getCameraIp() {
		return cameraIp;
	}

	public String getCameraName() {
		return cameraName;
	}

	public String getCameraShortName() {
		return cameraShortName;
	}

	public String getCarId() {
		return carId;
	}

	public String getChannel() {
		return channel;
	}

	public String getCreateEmployeeName() {
		return createEmployeeName;
	}

	/**
	 * The Date fields are returned as the objects held, so edits by a caller also change this
	 * camera.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public String getDefaultImgUrl() {
		return defaultImgUrl;
	}

	public String getDriver() {
		return driver;
	}

	public String getKindergartenId() {
		return kindergartenId;
	}

	public String getKindergartenName() {
		return kindergartenName;
	}

	public String getLat() {
		return lat;
	}

	/**
	 * Coordinates stay strings here, as they do in Attendance; convert them before doing
	 * arithmetic on them.
	 */
	public String getLng() {
		return lng;
	}

	public String getMediaServerId() {
		return mediaServerId;
	}

	/**
	 * The media server's IP, port, userName, password and driver are kept as separate strings;
	 * joining them into a connection is left to the caller.
	 */
	public String getMediaServerIp() {
		return mediaServerIp;
	}

	public String getMediaServerName() {
		return mediaServerName;
	}

	public String getMediaServerShortName() {
		return mediaServerShortName;
	}

	public String getModifyEmployeeName() {
		return modifyEmployeeName;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public String getModifyUserId() {
		return modifyUserId;
	}

	public String getOrgId() {
		return orgId;
	}

	/**
	 * Returns the media server password exactly as stored.
	 */
	public String getPassword() {
		return password;
	}

	public String getPlatformType() {
		return platformType;

	}

	/**
	 * The play address is held as an opaque string; nothing here builds it from the IP, port or
	 * channel.
	 */
	public String getPlayAddress() {
		return playAddress;
	}

	/**
	 * The port is a String, so a non-numeric value is kept as it is and only fails where a caller
	 * parses it.
	 */
	public String getPort() {
		return port;
	}

	public String getRemark() {
		return remark;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * The ys-prefixed getters return device and camera values as strings; note the mixed casing of
	 * names such as getYscameraname when binding to them.
	 */
	public String getYsCameraid() {
		return ysCameraid;
	}

	public String getYsCamerano() {
		return ysCamerano;
	}

	public String getYsDefence() {
		return ysDefence;
	}

	public String getYsDeviceid() {
		return ysDeviceid;
	}

	public String getYsDevicename() {
		return ysDevicename;
	}

	public String getYsDeviceserial() {
		return ysDeviceserial;
	}

	public String getYsStatus() {
		return ysStatus;
	}

	public String getYscameraname() {
		return yscameraname;
	}

	/**
	 * Setters assign without validation; null, empty or duplicate values are simply stored.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public void setCameraGroupId(String cameraGroupId) {
		this.cameraGroupId = cameraGroupId;
	}

	public void setCameraId(String cameraId) {
		this.cameraId = cameraId;
	}

	public void setCameraIp(String cameraIp) {
		this.cameraIp = cameraIp;
	}

	public void setCameraName(String cameraName) {
		this.cameraName = cameraName;
	}

	public void setCameraShortName(String cameraShortName) {
		this.cameraShortName = cameraShortName;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCreateEmployeeName(String createEmployeeName) {
		this.createEmployeeName = createEmployeeName;
	}

	/**
	 * Stores the caller's Date reference, not a copy.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public void setDefaultImgUrl(String defaultImgUrl) {
		this.defaultImgUrl = defaultImgUrl;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public void setKindergartenId(String kindergartenId) {
		this.kindergartenId = kindergartenId;
	}

	public void setKindergartenName(String kindergartenName) {
		this.kindergartenName = kindergartenName;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setMediaServerId(String mediaServerId) {
		this.mediaServerId = mediaServerId;
	}

	public void setMediaServerIp(String mediaServerIp) {
		this.mediaServerIp = mediaServerIp;
	}

	public void setMediaServerName(String mediaServerName) {
		this.mediaServerName = mediaServerName;
	}

	public void setMediaServerShortName(String mediaServerShortName) {
		this.mediaServerShortName = mediaServerShortName;
	}

	public void setModifyEmployeeName(String modifyEmployeeName) {
		this.modifyEmployeeName = modifyEmployeeName;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * Keeps the password as plain text in the field, where getPassword and toString can read it.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	public void setPlayAddress(String playAddress) {
		this.playAddress = playAddress;
	}

	/**
	 * Accepts any string as the port; no range or number check is made.
	 */
	public void setPort(String port) {
		this.port = port;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setYsCameraid(String ysCameraid) {
		this.ysCameraid = ysCameraid;
	}

	public void setYsCamerano(String ysCamerano) {
		this.ysCamerano = ysCamerano;
	}

	public void setYsDefence(String ysDefence) {
		this.ysDefence = ysDefence;
	}

	public void setYsDeviceid(String ysDeviceid) {
		this.ysDeviceid = ysDeviceid;
	}

	public void setYsDevicename(String ysDevicename) {
		this.ysDevicename = ysDevicename;
	}

	public void setYsDeviceserial(String ysDeviceserial) {
		this.ysDeviceserial = ysDeviceserial;
	}

	public void setYsStatus(String ysStatus) {
		this.ysStatus = ysStatus;
	}

	/**
	 * The lowercase "yscameraname" breaks the casing pattern of its neighbours; callers that map
	 * fields by name must use this exact spelling.
	 */
	public void setYscameraname(String yscameraname) {
		this.yscameraname = yscameraname;
	}

	/**
	 * Prints all fields in declaration order, userName and password included; string values are
	 * quoted, Dates use their own toString and nulls print as null.
	 */
	@Override
	public String toString() {
		return "Camera{" +
				"cameraId='" + cameraId + '\'' +
				", mediaServerId='" + mediaServerId + '\'' +
				", kindergartenId='" + kindergartenId + '\'' +
				", cameraName='" + cameraName + '\'' +
				", cameraShortName='" + cameraShortName + '\'' +
				", defaultImgUrl='" + defaultImgUrl + '\'' +
				", cameraIp='" + cameraIp + '\'' +
				", channel='" + channel + '\'' +
				", address='" + address + '\'' +
				", lng='" + lng + '\'' +
				", lat='" + lat + '\'' +
				", addressType='" + addressType + '\'' +
				", carId='" + carId + '\'' +
				", remark='" + remark + '\'' +
				", createTime=" + createTime +
				", createUserId='" + createUserId + '\'' +
				", modifyTime=" + modifyTime +
				", modifyUserId='" + modifyUserId + '\'' +
				", kindergartenName='" + kindergartenName + '\'' +
				", createEmployeeName='" + createEmployeeName + '\'' +
				", modifyEmployeeName='" + modifyEmployeeName + '\'' +
				", ysDeviceid='" + ysDeviceid + '\'' +
				", ysDeviceserial='" + ysDeviceserial + '\'' +
				", ysCamerano='" + ysCamerano + '\'' +
				", ysCameraid='" + ysCameraid + '\'' +
				", yscameraname='" + yscameraname + '\'' +
				", ysDevicename='" + ysDevicename + '\'' +
				", ysStatus='" + ysStatus + '\'' +
				", ysDefence='" + ysDefence + '\'' +
				", mediaServerName='" + mediaServerName + '\'' +
				", mediaServerShortName='" + mediaServerShortName + '\'' +
				", mediaServerIp='" + mediaServerIp + '\'' +
				", port='" + port + '\'' +
				", userName='" + userName + '\'' +
				", password='" + password + '\'' +
				", driver='" + driver + '\'' +
				", cameraGroupId='" + cameraGroupId + '\'' +
				", orgId='" + orgId + '\'' +
				", platformType='" + platformType + '\'' +
				", playAddress='" + playAddress + '\'' +
				'}';
	}
}
