/*
 * Abstract base for LiteOrm table entities, giving each subclass a long primary key in the _id
 * column that the database assigns by auto-increment.
 */
package com.caldevik.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 数据库实体的基类
 */
public abstract class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    protected long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
