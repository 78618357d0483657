// Stand-in for LiteOrm's QueryBuilder (litesuits-orm is not served by any registry):
// a query over one bean class with equality conditions, run by LiteOrm.query(QueryBuilder).
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> clazz;
    private final List<String> columns = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public QueryBuilder(Class<T> clazz) {
        this.clazz = clazz;
    }

    public static <T> QueryBuilder<T> create(Class<T> clazz) {
        return new QueryBuilder<T>(clazz);
    }

    /** Adds "column = value"; several conditions are joined with AND. */
    public QueryBuilder<T> whereEquals(String column, Object value) {
        columns.add(column);
        values.add(value);
        return this;
    }

    public Class<T> getQueryClass() {
        return clazz;
    }

    /** The WHERE clause (without the keyword), or null when there is no condition. */
    public String getWhere() {
        if (columns.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            if (i > 0) {
                sb.append(" AND ");
            }
            String column = columns.get(i);
            if (values.get(i) == null) {
                sb.append('"').append(column).append("\" IS NULL");
            } else {
                sb.append('"').append(column).append("\"=?");
            }
        }
        return sb.toString();
    }

    /** The arguments of the '?' in getWhere(), as SQLite binds them. */
    public String[] getWhereArgs() {
        List<String> args = new ArrayList<String>();
        for (Object value : values) {
            if (value instanceof Boolean) {
                args.add(((Boolean) value) ? "1" : "0");
            } else if (value != null) {
                args.add(String.valueOf(value));
            }
        }
        return args.toArray(new String[args.size()]);
    }
}
