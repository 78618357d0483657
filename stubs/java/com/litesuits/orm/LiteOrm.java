// Stand-in for litesuits-orm's LiteOrm (not served by any registry): a small working ORM over
// android.database.sqlite.SQLiteDatabase. One table per bean class (@Table name, else the simple
// class name), one column per non-static, non-transient field of the class and its superclasses
// (@Column name, else the field name). Strings, numbers and booleans are stored natively; any other
// field type (Date, nested beans, lists) is stored as a BLOB of Java serialization.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private static final Map<String, LiteOrm> INSTANCES = new HashMap<String, LiteOrm>();
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<Class<?>, TableInfo>();

    private final DataBaseConfig config;
    private final SQLiteDatabase db;
    private final Set<String> checkedTables = new HashSet<String>();

    /**
     * The file is opened directly, with no version number and no upgrade hook. litesuits-orm's
     * LiteOrm opens it through an SQLiteOpenHelper built from DataBaseConfig, which carries a
     * database version and an update listener.
     */
    private LiteOrm(Context context, String dbName) {
        this.config = new DataBaseConfig(dbName);
        this.db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    /** One instance per database name. */
    public static synchronized LiteOrm newSingleInstance(Context context, String dbName) {
        LiteOrm orm = INSTANCES.get(dbName);
        if (orm == null || !orm.db.isOpen()) {
            orm = new LiteOrm(context, dbName);
            INSTANCES.put(dbName, orm);
        }
        return orm;
    }

    public DataBaseConfig getDataBaseConfig() {
        return config;
    }

    public synchronized <T> ArrayList<T> query(Class<T> clazz) {
        return query(QueryBuilder.create(clazz));
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        TableInfo table = ensureTable(builder.getQueryClass());
        String where = builder.getWhere();
        String sql = "SELECT * FROM \"" + table.name + "\"" + (where != null ? " WHERE " + where : "");
        ArrayList<T> list = new ArrayList<T>();
        Cursor cursor = db.rawQuery(sql, builder.getWhereArgs());
        try {
            while (cursor.moveToNext()) {
                list.add(readRow(builder.getQueryClass(), table, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Inserts the object, or updates the row with the same primary key. Returns the row id, or -1. */
    public synchronized long save(Object entity) {
        return write(entity, true);
    }

    public synchronized int save(Collection<?> collection) {
        return writeAll(collection, true);
    }

    /** Inserts the object (fails, returning -1, if its primary key is already taken). */
    public synchronized long insert(Object entity) {
        return write(entity, false);
    }

    public synchronized int insert(Collection<?> collection) {
        return writeAll(collection, false);
    }

    /** Deletes all rows of the class's table. */
    public synchronized int delete(Class<?> clazz) {
        TableInfo table = ensureTable(clazz);
        return db.delete("\"" + table.name + "\"", "1", null);
    }

    public synchronized int deleteAll(Class<?> clazz) {
        return delete(clazz);
    }

    private int writeAll(Collection<?> collection, boolean replace) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        int count = 0;
        db.beginTransaction();
        try {
            for (Object entity : collection) {
                if (entity != null && write(entity, replace) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    private long write(Object entity, boolean replace) {
        if (entity == null) {
            return -1;
        }
        TableInfo table = ensureTable(entity.getClass());
        try {
            ContentValues values = new ContentValues();
            for (int i = 0; i < table.fields.size(); i++) {
                Field field = table.fields.get(i);
                String column = table.columns.get(i);
                Object value = field.get(entity);
                if (field == table.key && table.autoIncrement && isUnassigned(value)) {
                    continue; // let SQLite assign the id
                }
                putValue(values, "\"" + column + "\"", value); // quoted: columns may be SQL keywords
            }
            String name = "\"" + table.name + "\"";
            // with no value at all, insert a NULL key so that SQLite still writes a row
            String nullColumnHack = values.size() == 0 && table.key != null ? table.keyColumn() : null;
            long rowId = db.insertWithOnConflict(name, nullColumnHack, values,
                    replace ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_IGNORE);
            if (rowId != -1 && table.key != null && table.autoIncrement && isUnassigned(table.key.get(entity))) {
                setKey(table.key, entity, rowId);
            }
            return rowId;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean isUnassigned(Object key) {
        return key == null || (key instanceof Number && ((Number) key).longValue() <= 0);
    }

    private static void setKey(Field key, Object entity, long id) throws IllegalAccessException {
        Class<?> type = key.getType();
        if (type == long.class || type == Long.class) {
            key.set(entity, id);
        } else if (type == int.class || type == Integer.class) {
            key.set(entity, (int) id);
        } else if (type == String.class) {
            key.set(entity, String.valueOf(id));
        }
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Character) {
            values.put(column, value.toString());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            // Any field that is not a string, a number, a boolean, a char or a byte array is
            // written as one serialized BLOB. This includes a relation field that litesuits-orm
            // would map into its own table with @Mapping. Such a value must therefore be
            // Serializable, or the write throws.
            values.put(column, serialize(value));
        }
    }

    private static <T> T readRow(Class<T> clazz, TableInfo table, Cursor cursor) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (int i = 0; i < table.fields.size(); i++) {
                int index = cursor.getColumnIndex(table.columns.get(i));
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Field field = table.fields.get(i);
                field.set(entity, readValue(field.getType(), cursor, index));
            }
            return entity;
        } catch (Exception e) {
            throw new RuntimeException("LiteOrm: cannot read " + clazz.getName(), e);
        }
    }

    private static Object readValue(Class<?> type, Cursor cursor, int index) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getLong(index) != 0;
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        } else if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        return deserialize(cursor.getBlob(index));
    }

    private static byte[] serialize(Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException("LiteOrm: cannot serialize " + value.getClass().getName(), e);
        }
    }

    private static Object deserialize(byte[] data) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new RuntimeException("LiteOrm: cannot deserialize a column", e);
        }
    }

    /** Creates the table on first use, and adds the columns the class has gained since. */
    private TableInfo ensureTable(Class<?> clazz) {
        TableInfo table = tableInfo(clazz);
        if (checkedTables.contains(table.name)) {
            return table;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
        for (int i = 0; i < table.fields.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            Field field = table.fields.get(i);
            sql.append('"').append(table.columns.get(i)).append("\" ").append(sqlType(field.getType()));
            if (field == table.key) {
                sql.append(table.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        sql.append(")");
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<String>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table.name + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        for (int i = 0; i < table.fields.size(); i++) {
            String column = table.columns.get(i);
            if (!existing.contains(column)) {
                db.execSQL("ALTER TABLE \"" + table.name + "\" ADD COLUMN \"" + column + "\" "
                        + sqlType(table.fields.get(i).getType()));
            }
        }
        checkedTables.add(table.name);
        return table;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        } else if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return "BLOB";
    }

    private static TableInfo tableInfo(Class<?> clazz) {
        synchronized (TABLES) {
            TableInfo table = TABLES.get(clazz);
            if (table == null) {
                table = new TableInfo(clazz);
                TABLES.put(clazz, table);
            }
            return table;
        }
    }

    /** The mapping of one bean class: table name, fields with their column names, and the key. */
    private static class TableInfo {
        final String name;
        final List<Field> fields = new ArrayList<Field>();
        final List<String> columns = new ArrayList<String>();
        Field key;
        boolean autoIncrement;

        String keyColumn() {
            return "\"" + columns.get(fields.indexOf(key)) + "\"";
        }

        TableInfo(Class<?> clazz) {
            Table tableAnnotation = clazz.getAnnotation(Table.class);
            name = tableAnnotation != null ? tableAnnotation.value() : clazz.getSimpleName();

            List<Class<?>> hierarchy = new ArrayList<Class<?>>();
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c); // superclass fields first
            }
            Field idField = null;
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                        continue;
                    }
                    Column columnAnnotation = field.getAnnotation(Column.class);
                    String column = columnAnnotation != null ? columnAnnotation.value() : field.getName();
                    if (columns.contains(column)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    columns.add(column);
                    PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                    if (primaryKey != null && key == null) {
                        key = field;
                        autoIncrement = primaryKey.value() == AssignType.AUTO_INCREMENT;
                    }
                    if (field.getName().equals("id") && (field.getType() == long.class || field.getType() == int.class)) {
                        idField = field;
                    }
                }
            }
            if (key == null && idField != null) {
                // no @PrimaryKey: a numeric field named "id" is taken as the auto-increment key
                key = idField;
                autoIncrement = true;
            }
            if (key != null && autoIncrement && !"INTEGER".equals(sqlType(key.getType()))) {
                autoIncrement = false; // only an INTEGER column can be auto-incremented by SQLite
            }
        }
    }
}
