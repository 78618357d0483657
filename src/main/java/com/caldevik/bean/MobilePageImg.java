/*
 * LiteOrm entity stored in the MobilePageImg table, inheriting the auto-increment _id from
 * BaseModel and adding a kindergarten id, an int image type, an image path and a remark.
 */
package com.caldevik.bean;

import com.litesuits.orm.db.annotation.Table;

/**
 * 各页面的图片
 */
@Table("MobilePageImg")
public class MobilePageImg extends BaseModel {
    private static final long serialVersionUID = 1L;
    private String kindergartenId;
    // 1 登录 2 成长日记 3 班级空间 4 校园动态 5 食谱 6 启动页 7 关于
    private int type;
    private String imgPath;
    private String remark;

    public String getKindergartenId() {
        return kindergartenId;
    }

    public void setKindergartenId(String kindergartenId) {
        this.kindergartenId = kindergartenId;
    }

    /**
     * Returns 0 when never set, which matches none of the codes listed on the field.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
