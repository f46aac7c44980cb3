package com.ixlara.corelibrary.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ixlara.corelibrary.db.sqlite.annotation.Table;
import com.ixlara.corelibrary.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 以实体类为表的 SQLite 数据库：表名取自 {@link Table}（没有时用类名），
 * 列为实体的基本类型字段，int 型的 id 字段为自增主键。
 */
public final class DatabaseManager {

    private static final Map<String, DatabaseManager> daoMap = new HashMap<String, DatabaseManager>();

    private final Context context;
    private final SQLiteDatabase db;
    private final boolean debug;
    private final Set<String> checkedTables = new HashSet<String>();

    private DatabaseManager(Context context, String dbName, boolean debug, int version, DbUpgradeListener listener) {
        this.context = context.getApplicationContext();
        this.debug = debug;
        this.db = new SqliteDbHelper(this.context, dbName, version, listener).getWritableDatabase();
    }

    public static DatabaseManager create(Context context, String dbName) {
        return create(context, dbName, false, 1, null);
    }

    public static synchronized DatabaseManager create(Context context, String dbName, boolean debug, int version, DbUpgradeListener listener) {
        DatabaseManager dao = daoMap.get(dbName);
        if (dao == null || dao.context != context.getApplicationContext()) {
            dao = new DatabaseManager(context, dbName, debug, version, listener);
            daoMap.put(dbName, dao);
        }
        return dao;
    }

    public void save(Object entity) {
        saveWithTableName(entity, getTableName(entity.getClass()));
    }

    public void saveWithTableName(Object entity, String tableName) {
        checkTable(entity.getClass(), tableName);
        ContentValues values = toValues(entity, !isAutoId(entity));
        debugSql("insert " + tableName, values);
        db.insert(tableName, null, values);
    }

    public void update(Object entity) {
        update(entity, "id = " + getId(entity));
    }

    public void update(Object entity, String strWhere) {
        String tableName = getTableName(entity.getClass());
        checkTable(entity.getClass(), tableName);
        ContentValues values = toValues(entity, false);
        debugSql("update " + tableName + " where " + strWhere, values);
        db.update(tableName, values, strWhere, null);
    }

    public void delete(Object entity) {
        deleteByWhere(entity.getClass(), "id = " + getId(entity));
    }

    public void deleteAll(Class<?> clazz) {
        deleteByWhere(clazz, null);
    }

    public void deleteByWhere(Class<?> clazz, String strWhere) {
        String tableName = getTableName(clazz);
        checkTable(clazz, tableName);
        debugSql("delete " + tableName + " where " + strWhere, null);
        db.delete(tableName, strWhere, null);
    }

    public <T> T findById(Object id, Class<T> clazz) {
        List<T> list = findAllByWhere(clazz, "id = '" + id + "'");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return query(clazz, getTableName(clazz), null, null, null);
    }

    public <T> List<T> findAll(Class<T> clazz, String orderBy) {
        return query(clazz, getTableName(clazz), null, null, orderBy);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        return query(clazz, getTableName(clazz), strWhere, null, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
        return query(clazz, getTableName(clazz), strWhere, null, orderBy);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String groupBy, String orderBy) {
        return query(clazz, getTableName(clazz), strWhere, groupBy, orderBy);
    }

    public <T> List<T> findAllGroupBy(Class<T> clazz, String groupBy, String orderBy) {
        return query(clazz, getTableName(clazz), null, groupBy, orderBy);
    }

    public boolean checkDataExist(Class<?> clazz, String strWhere) {
        return checkDataCountWithTableName(clazz, getTableName(clazz), strWhere) > 0;
    }

    public int checkDataCount(Class<?> clazz) {
        return checkDataCountWithTableName(clazz, getTableName(clazz), null);
    }

    public int checkDataCountWithTableName(Class<?> clazz, String tableName, String strWhere) {
        checkTable(clazz, tableName);
        String sql = "SELECT COUNT(*) FROM " + tableName + (TextUtils.isEmpty(strWhere) ? "" : " WHERE " + strWhere);
        debugSql(sql, null);
        Cursor cursor = db.rawQuery(sql, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private <T> List<T> query(Class<T> clazz, String tableName, String strWhere, String groupBy, String orderBy) {
        checkTable(clazz, tableName);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(tableName);
        if (!TextUtils.isEmpty(strWhere)) {
            sql.append(" WHERE ").append(strWhere);
        }
        if (!TextUtils.isEmpty(groupBy)) {
            sql.append(" GROUP BY ").append(groupBy);
        }
        if (!TextUtils.isEmpty(orderBy)) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        debugSql(sql.toString(), null);
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.rawQuery(sql.toString(), null);
        try {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor, clazz));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private void checkTable(Class<?> clazz, String tableName) {
        if (checkedTables.contains(tableName)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        boolean first = true;
        for (Field field : getFields(clazz)) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(field.getName()).append(' ').append(columnType(field.getType()));
            if (isIdField(field)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
        }
        sql.append(')');
        debugSql(sql.toString(), null);
        db.execSQL(sql.toString());
        checkedTables.add(tableName);
    }

    private static String getTableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        return table == null || TextUtils.isEmpty(table.name()) ? clazz.getSimpleName() : table.name();
    }

    private static List<Field> getFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        return null;
    }

    private static boolean isIdField(Field field) {
        return field.getName().equals("id") && (field.getType() == int.class || field.getType() == Integer.class);
    }

    private static Object getId(Object entity) {
        for (Field field : getFields(entity.getClass())) {
            if (field.getName().equals("id")) {
                try {
                    return field.get(entity);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(entity.getClass().getName() + " has no id field");
    }

    /** id 为 0 时由数据库自增生成 */
    private static boolean isAutoId(Object entity) {
        for (Field field : getFields(entity.getClass())) {
            if (isIdField(field)) {
                try {
                    Object id = field.get(entity);
                    return id == null || ((Integer) id) == 0;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }

    private static ContentValues toValues(Object entity, boolean withId) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : getFields(entity.getClass())) {
                if (!withId && isIdField(field)) {
                    continue;
                }
                Object value = field.get(entity);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T fromCursor(Cursor cursor, Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field field : getFields(clazz)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(entity, cursor.getShort(index));
                } else if (type == byte.class || type == Byte.class) {
                    field.set(entity, (byte) cursor.getInt(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(entity, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (type == char.class || type == Character.class) {
                    String s = cursor.getString(index);
                    if (s.length() > 0) {
                        field.set(entity, s.charAt(0));
                    }
                } else {
                    field.set(entity, cursor.getString(index));
                }
            }
            return entity;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + clazz.getName(), e);
        }
    }

    private void debugSql(String sql, ContentValues values) {
        if (debug) {
            Logger.d("sql: %s %s", sql, values == null ? "" : values);
        }
    }

    private static final class SqliteDbHelper extends SQLiteOpenHelper {

        private final DbUpgradeListener listener;

        SqliteDbHelper(Context context, String name, int version, DbUpgradeListener listener) {
            super(context, name, null, version);
            this.listener = listener;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (listener != null) {
                listener.onUpgrade(db, oldVersion, newVersion);
            }
        }
    }
}
