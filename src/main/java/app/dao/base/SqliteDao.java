/*
 * Implements Dao on an Android SQLite database for a single table, with subclasses supplying the
 * row-to-entity mapping, id access and ContentValues conversion. Reads go through queryList, which
 * runs a query and turns each cursor row into an entity through readEntity. Writes go through
 * insert, update and delete calls, and update and delete match rows on idColumn. saveEntity
 * chooses between insert and update by asking isNewEntity, which depends on getIdType. tableName
 * starts null and has to be assigned before any query or write.
 */
package app.dao.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sqlite数据访问对象
 */

public abstract class SqliteDao<T, ID extends Serializable> implements Dao<T, ID> {

    public static final String tag = Dao.name;

    /**
     * Global switch for log output; when false, log still builds the message but writes nothing.
     */
    public static boolean debug = false;

    /**
     * Table that every query, insert, update and delete targets; null until assigned.
     */
    public String tableName = null;
    /**
     * Key column used by idWhereClause for id-based update and delete; defaults to _id.
     */
    public String idColumn = "_id";

    /**
     * Source of readable and writable database handles, requested again on each getDatabase call.
     */
    public SQLiteOpenHelper openHelper;

    static {
        new ThreadLocal<>();
    }

    public SqliteDao(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    @Override
    public boolean save(T entity) {
        log("save entity: " + entity);
        // Uses a writable handle and leaves the insert-or-update decision to saveEntity.
        return saveEntity(getDatabase(true), entity);
    }

    @Override
    public int saveAll(List<T> objectList) {
        int count = 0;
        SQLiteDatabase db = getDatabase(true);
        // All per-entity work shares one transaction; setTransactionSuccessful is reached only
        // when no Throwable escapes the loop, so endTransaction either commits everything or rolls
        // it all back.
        db.beginTransaction();
        try {
            for (T entity : objectList) {
                count += delete(entity);
            }
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * 返回表中所有
     */
    @Override
    public List<T> findAll() {
        // No filter, arguments or order, so rows come back in the order SQLite returns them, and
        // the result is null for an empty table.
        return findWithOrder(null, null, null);
    }

    public final List<T> cursorToList(Cursor cursor, String[] columns) {
        List<T> result = null;
        // Returns null, not an empty list, when the cursor is null or has no rows, so callers of
        // findAll and queryList must check for null.
        if (cursor != null && cursor.getCount() > 0) {
            result = new ArrayList<T>();
            while (cursor.moveToNext()) {
                T item = readEntity(cursor, columns);
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 从游标当前行读取一个实体
     */
    public abstract T readEntity(Cursor cursor, String[] columns);

    /**
     * 根据ID删除数据
     *
     * @return 删除的数目
     */
    public int deleteById(ID id) {
        return deleteWhere(idWhereClause(), idArgs(id));
    }

    /**
     * 通过 对象里的ID 删除
     *
     * @param entity
     *            对象，ID为空返回0
     */
    public int delete(T entity) {
        if (entity != null) {
            // A null id means there is no stored row to address, so nothing is deleted and 0 is
            // returned.
            ID id = getId(entity);
            if (id != null) {
                return deleteById(id);
            }
        }
        return 0;
    }

    /**
     * 通过字段删除，返回影响的行数
     */
    public int deleteWhere(String where, String[] args) {
        log("delete by fields: where %s, args %s", where, Arrays.toString(args));
        // Returns the number of rows removed; a null where removes every row in the table.
        return getDatabase(true).delete(tableName, where, args);
    }

    public List<T> findWithOrder(String where, String[] args, String orderBy) {
        return queryList(where, args, null, null, orderBy);
    }

    public List<T> queryList(String where, String[] args, String groupBy,
                             String having, String sortBy) {

        log("find list by fields: where %s, args %s, group by %s, having %s, order by %s", where, Arrays.toString(args), groupBy,
                having, sortBy);
        Cursor cursor = getDatabase(false).query(tableName, null, where, args, groupBy, having,
                sortBy);
        // The query used a null projection, which selects all columns, so readEntity receives null
        // for columns.
        List<T> result = cursorToList(cursor, null);
        cursor.close();
        return result;
    }

    public SQLiteDatabase getDatabase(boolean isWritable) {
        // Each call asks the helper, which may open or create the database on first use.
        return isWritable ? openHelper.getWritableDatabase() : openHelper.getReadableDatabase();
    }

    public abstract ID getId(T entity);

    public abstract Class<?> getIdType();

    public final boolean isNewEntity(T entity) {
        ID id = getId(entity);
        Class<?> idType = getIdType();
        // Primitive id types have no null, so zero marks an unsaved entity: with getIdType
        // long.class and id 0L the entity is new and saveEntity inserts it; a non-Number id here
        // is rejected.
        if (idType.isPrimitive()) {
            if (id instanceof Number) {
                return ((Number) id).longValue() == 0;
            } else {
                throw new IllegalArgumentException("Unsupport PK type: " + idType + ", id=" + id);
            }
        } else {
            // Boxed or other reference id types count as new only while the id is null.
            return id == null;
        }
    }

    public final boolean isIntegerId() {
        Class<?> idType = this.getIdType();
        return idType == Long.class || idType == long.class || idType == Integer.class
                || idType == int.class;
    }

    public final void log(String msg, Object... args) {
        String tb = "[" + tableName + "] ";
        // Formatting happens only with two or more args; with none or one, msg is used verbatim,
        // so a message like "save entity: " plus an entity never reaches String.format and a
        // percent sign inside it does no harm.
        String realMsg = args.length > 1 ? tb + String.format(msg, args) : tb + msg;
        if (debug) {
            Log.v(tag, realMsg);
        }
    }

    /**
     * 将实体转换为ContentValues
     */
    public abstract ContentValues toContentValues(T entity);

    /**
     * 保存实体
     */
    public boolean saveEntity(SQLiteDatabase db, T entity) {
        if (entity == null) {
            return false;
        }
        boolean result = false;
        if (isNewEntity(entity)) {
            ContentValues values = toContentValues(entity);
            long id = db.insert(tableName, null, values);
            // insert returns the new row id, or -1 on error, so a positive id means the row was
            // written.
            result = id > 0;
            if (isIntegerId()) {
                Class<?> idType = getIdType();
                // The row id is a long; Integer-keyed entities receive it narrowed by an int cast,
                // so row id 42 becomes Integer 42.
                Object newId = (idType == Integer.class || idType == int.class)
                        ? Integer.valueOf((int) id) : Long.valueOf(id);
                setId(entity, (ID) newId);
            }
        } else {
            // Existing entities are written by id through update and count as saved when at least
            // one row changed.
            result = update(entity) > 0;
        }
        return result;
    }

    public abstract T setId(T entity, ID id);

    /**
     * 如果表的主键不是"_id",必须调用此方法设置
     */
    public void setIdColumn(String idColumn) {
        this.idColumn = idColumn;
    }

    public int update(T entity) {
        ID id = getId(entity);
        ContentValues values = toContentValues(entity);
        // Matches on idColumn with the id as the single bound argument; id 7 under the default
        // column gives where "_id = ?" with args ["7"].
        return updateWhere(values, idWhereClause(), idArgs(id));
    }

    /**
     * 按where条件修改数据
     */
    public int updateWhere(ContentValues values, String where, String[] whereArgs) {
        return getDatabase(true).update(tableName, values, where, whereArgs);
    }

    public final String[] idArgs(ID id) {
        // String.valueOf gives the id's text form for binding; a null id becomes the text "null".
        return new String[] {
                String.valueOf(id)
        };
    }

    public final String idWhereClause() {
        return idColumn + " = ?";
    }

}
