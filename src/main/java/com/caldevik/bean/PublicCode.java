/*
 * LiteOrm entity for the PublicCode table: besides the inherited auto-increment _id, each row
 * holds a string id, a code and a display name.
 */
package com.caldevik.bean;

import com.litesuits.orm.db.annotation.Table;

/**
 * 公共代码 (2 监护人关系, 105 公司名称, 106 服务电话)
 */
@Table("PublicCode")
public class PublicCode extends BaseModel {
    private static final long serialVersionUID = 1L;
    /**
     * A String id kept apart from the numeric _id key; nothing here marks it unique, so the same
     * publicId can be stored in more than one row.
     */
    private String publicId;
    private String publicCode;
    private String publicName;

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public String getPublicCode() {
        return publicCode;
    }

    public void setPublicCode(String publicCode) {
        this.publicCode = publicCode;
    }

    public String getPublicName() {
        return publicName;
    }

    public void setPublicName(String publicName) {
        this.publicName = publicName;
    }
}
