/*
 * Describes one meal entry for a kindergarten, identified by weekRecipesId and weekId. It holds
 * the weekday, the meal slot in dayTime with its dayTimeName text, the content, an image reference
 * and audit stamps. weekRecipesList lets one entry hold further WeekRecipes, so a single object
 * can carry a whole nested set, and toString prints that list through each element's own toString.
 * The class is Serializable with no validation, so every field may be null.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class WeekRecipes implements Serializable {
	/**
	 * Kept at 1 so previously serialized instances still pass the version check after fields
	 * change.
	 */
	private static final long serialVersionUID = 1L;
	
	
	
	/**
	* 菜谱id
	*/
	private String weekRecipesId;
	
	/**
	* 菜谱|当天菜谱id
	*/
	private String weekId;
	
	/**
	* 幼儿园id
	*/
	private String kindergartenId;
	
	/**
	* 周几
	*/
	private String week;
	/**
	 * 早中晚加餐
	 */
	private String dayTime;

	/**
	 * dayTimeName is stored apart from dayTime; setting one leaves the other as it was.
	 */
	private String dayTimeName;

	/**
	* 菜谱内容
	*/
	private String content;

	/**
	 * 菜谱图片
	 */
	private String img;
	
	/**
	* 创建时间
	*/
	private Date createTime;
	
	/**
	* 创建员工id
	*/
	private String createUserId;
	
	/**
	* 修改时间
	*/
	private Date modifyTime;
	
	/**
	* 修改员工id
	*/
	private String modifyUserId;

	/**
	 * Nested entries of the same type. toString walks into each one, so a deep list makes the
	 * printed text grow with every level.
	 */
	private List<WeekRecipes> weekRecipesList;
	public String getContent() {
		return this.content;
	}
	public Date getCreateTime() {
		return this.createTime;
	}
	public String getCreateUserId() {
		return this.createUserId;
	}
	public String getDayTime() {
		return this.dayTime;
	}
	public String getDayTimeName() {
		return this.dayTimeName;
	}
	public String getImg() {
		return this.img;
	}
	public String getKindergartenId() {
		return this.kindergartenId;
	}
	public Date getModifyTime() {
		return this.modifyTime;
	}
	public String getModifyUserId() {
		return this.modifyUserId;
	}
	public String getWeek() {
		return this.week;
	}
	public String getWeekId() {
		return this.weekId;
	}
	public String getWeekRecipesId() {
		return this.weekRecipesId;
	}

	public List<WeekRecipes> getWeekRecipesList() {
		return weekRecipesList;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}
	public void setDayTime(String dayTime) {
		this.dayTime = dayTime;
	}
	public void setDayTimeName(String dayTimeName) {
		this.dayTimeName = dayTimeName;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setKindergartenId(String kindergartenId) {
		this.kindergartenId = kindergartenId;
	}
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	public void setWeekId(String weekId) {
		this.weekId = weekId;
	}
	public void setWeekRecipesId(String weekRecipesId) {
		this.weekRecipesId = weekRecipesId;
	}

	public void setWeekRecipesList(List<WeekRecipes> weekRecipesList) {
		this.weekRecipesList = weekRecipesList;
	}

	@Override
	public String toString() {
		// img is printed without the quotes the other string fields get, so a set image appears
		// bare and a missing one shows as null.
		return "WeekRecipes{" +
				"weekRecipesId='" + weekRecipesId + '\'' +
				", weekId='" + weekId + '\'' +
				", kindergartenId='" + kindergartenId + '\'' +
				", week='" + week + '\'' +
				", dayTime='" + dayTime + '\'' +
				", dayTimeName='" + dayTimeName + '\'' +
				", content='" + content + '\'' +
				", img=" + img +
				", createTime=" + createTime +
				", createUserId='" + createUserId + '\'' +
				", modifyTime=" + modifyTime +
				", modifyUserId='" + modifyUserId + '\'' +
				", weekRecipesList=" + weekRecipesList +
				'}';
	}
}
