// Stand-in for LiteOrm's AssignType (litesuits-orm is not served by any registry):
// who assigns the primary key, the database or the caller.
package com.litesuits.orm.db.enums;

public enum AssignType {
    AUTO_INCREMENT,
    BY_MYSELF
}
