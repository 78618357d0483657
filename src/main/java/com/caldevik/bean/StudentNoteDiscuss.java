/*
 * Holds one discussion entry that points to a note by studentNoteId. It also carries a
 * kindergarten id, the text, create and modify audit fields, and a display name and image string.
 * Every setter assigns its value without checks. Instances are the elements of StudentNote's
 * discussion list and are Serializable so they can be serialized along with the note.
 */
package com.caldevik.bean;

import java.io.Serializable;
import java.util.Date;

public class StudentNoteDiscuss implements Serializable {

    /**
     * Serialization version fixed at 1L. Changing it breaks the deserialization of entries already
     * stored in that form.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 微课讨论id
     */
    private String studentNoteDiscussId;
    /**
     * 微课id
     */
    private String studentNoteId;
    /**
     * 幼儿园id
     */
    private String kindergartenId;
    /**
     * 内容
     */
    private String content;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 创建人
     */
    private String createUserId;
    /**
     * 修改时间
     */
    private Date modifyTime;
    /**
     * 修改人
     */
    private String modifyUserId;
    /**
     *用户实体的名字
     */
    private String nickName;
    /**
     * 用户实体的头像
     */
    private String headImg;

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    /**
     * nickName and headImg are stored on their own. Nothing in this class ties them to
     * createUserId, so whoever fills the entry must keep them consistent.
     */
    public String getNickName() {
        return nickName;
    }

    public String getStudentNoteDiscussId() {
        return studentNoteDiscussId;
    }

    public String getStudentNoteId() {
        return studentNoteId;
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

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStudentNoteDiscussId(String studentNoteDiscussId) {
        this.studentNoteDiscussId = studentNoteDiscussId;
    }

    /**
     * The link to the owning note is just this string. The class never checks that it matches the
     * id of the StudentNote whose list holds this entry.
     */
    public void setStudentNoteId(String studentNoteId) {
        this.studentNoteId = studentNoteId;
    }

    /**
     * Prints all ten instance fields. String values are in single quotes, and Dates use
     * Date.toString, so the output depends on the JVM's default time zone.
     */
    @Override
    public String toString() {
        return "StudentNoteDiscuss{" +
                "studentNoteDiscussId='" + studentNoteDiscussId + '\'' +
                ", studentNoteId='" + studentNoteId + '\'' +
                ", kindergartenId='" + kindergartenId + '\'' +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                ", createUserId='" + createUserId + '\'' +
                ", modifyTime=" + modifyTime +
                ", modifyUserId='" + modifyUserId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headImg='" + headImg + '\'' +
                '}';
    }
}
