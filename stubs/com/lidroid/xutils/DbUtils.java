// Stand-in for the xUtils library (not served by any registry): stores entity objects in SQLite, one
// table per entity class with a column per field.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Columns come from the entity's non-static, non-transient String, int, long and boolean fields
 * (boolean stored as 0/1). An int or long field named "id" is the autoincrement key: save() leaves a
 * 0 id to SQLite and writes the new id back into the object. Entities need a no-argument
 * constructor to be read back.
 */
public class DbUtils {

    private static final String DB_NAME = "xUtils.db";

    private final Context context;
    private SQLiteDatabase database;
    private final Set<Class<?>> createdTables = new HashSet<Class<?>>();

    private DbUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Every call makes a new object with its own connection and record of created tables, whereas
     * the library's create hands back one shared instance per database name.
     */
    public static DbUtils create(Context context) {
        return new DbUtils(context);
    }

    public void save(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        SQLiteDatabase db = tableFor(type);
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : columnsOf(type)) {
                Object value = field.get(entity);
                if (isIdField(field)) {
                    idField = field;
                    if (value == null || ((Number) value).longValue() == 0) {
                        continue;
                    }
                }
                String column = field.getName();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(column, ((Boolean) value) ? 1 : 0);
                } else {
                    values.put(column, ((Number) value).longValue());
                }
            }
            // The new key is written back by save itself here; in the library, save leaves the
            // object's id alone and saveBindingId does that.
            long rowId = db.insertOrThrow(tableName(type), null, values);
            if (idField != null && (idField.getType() == int.class || idField.getType() == Integer.class)) {
                idField.set(entity, (int) rowId);
            } else if (idField != null) {
                idField.set(entity, rowId);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        SQLiteDatabase db = tableFor(type);
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            // Only the selector's order is used; its where clause, limit and offset are ignored,
            // while the library builds them all into the query.
            cursor = db.query(tableName(type), null, null, null, null, null, selector.getOrderBy());
            List<Field> fields = columnsOf(type);
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Object entity = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> fieldType = field.getType();
                    if (fieldType == String.class) {
                        field.set(entity, cursor.getString(index));
                    } else if (fieldType == int.class || fieldType == Integer.class) {
                        field.set(entity, cursor.getInt(index));
                    } else if (fieldType == long.class || fieldType == Long.class) {
                        field.set(entity, cursor.getLong(index));
                    } else {
                        field.set(entity, cursor.getInt(index) != 0);
                    }
                }
                result.add((T) entity);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
        SQLiteDatabase db = tableFor(entityType);
        try {
            db.delete(tableName(entityType), where.getWhereClause(), where.getWhereArgs());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        SQLiteDatabase db = tableFor(entityType);
        try {
            db.delete(tableName(entityType), null, null);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** Opens the database and creates the entity's table the first time it is used. */
    private SQLiteDatabase tableFor(Class<?> type) throws DbException {
        try {
            if (database == null) {
                database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            }
            if (!createdTables.contains(type)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                        .append(tableName(type)).append("\" (");
                List<Field> fields = columnsOf(type);
                for (int i = 0; i < fields.size(); i++) {
                    Field field = fields.get(i);
                    sql.append(i == 0 ? "" : ", ").append('"').append(field.getName()).append('"');
                    if (isIdField(field)) {
                        sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
                    } else {
                        sql.append(field.getType() == String.class ? " TEXT" : " INTEGER");
                    }
                }
                database.execSQL(sql.append(')').toString());
                createdTables.add(type);
            }
            return database;
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static boolean isIdField(Field field) {
        Class<?> t = field.getType();
        return "id".equals(field.getName())
                && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    private static List<Field> columnsOf(Class<?> type) throws DbException {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                Class<?> t = field.getType();
                // Any other field type fails here, while the library also stores types such as
                // Date, double, float and byte[] through its column converters.
                if (t != String.class && t != int.class && t != Integer.class && t != long.class
                        && t != Long.class && t != boolean.class && t != Boolean.class) {
                    throw new DbException("unsupported column type " + t.getName() + " of "
                            + type.getName() + "." + field.getName());
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        if (fields.isEmpty()) {
            throw new DbException(type.getName() + " has no columns");
        }
        return fields;
    }
}
