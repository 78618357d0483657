// Stand-in for LiteOrm's DataBaseConfig (litesuits-orm is not served by any registry):
// the name of the database a LiteOrm instance works on.
package com.litesuits.orm.db;

public class DataBaseConfig {
    public String dbName;

    public DataBaseConfig(String dbName) {
        this.dbName = dbName;
    }
}
