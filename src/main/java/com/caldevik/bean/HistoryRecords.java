/*
 * Maps a list of strings to the kindergartenMsg column of the HistoryRecords table through
 * LiteOrm's @Table and @Column annotations, extending BaseModel.
 */
package com.caldevik.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Table;

import java.util.List;

/**
 * 历史记录
 */
@Table("HistoryRecords")
public class HistoryRecords extends BaseModel {

    @Column("kindergartenMsg")
    private List<String> kindergartenMsg;

    public List<String> getKindergartenMsg() {
        return kindergartenMsg;
    }

    public void setKindergartenMsg(List<String> kindergartenMsg) {
        this.kindergartenMsg = kindergartenMsg;
    }

}
