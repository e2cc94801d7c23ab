package torvivio.sdk.core.dao.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import app.dao.LongKeyDao;
import app.dao.base.SqliteDao;
import torvivio.sdk.core.db.DatabaseHelper;
import torvivio.session.Session;

/**
 * Sessions in the SDK's session table, keyed by row id.
 */
public class SqliteSessionDao extends SqliteDao<Session, Long> implements LongKeyDao {

	public SqliteSessionDao(SQLiteOpenHelper openHelper) {
		super(openHelper);
		tableName = DatabaseHelper.TABLE_SESSION;
	}

	@Override
	public Session readEntity(Cursor cursor, String[] columns) {
		Session session = new Session();
		session.setRowId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
		session.setSessionId(cursor.getString(cursor.getColumnIndexOrThrow("session_id")));
		session.setJson(cursor.getString(cursor.getColumnIndexOrThrow("json")));
		session.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
		session.setCreatedAt(cursor.getLong(cursor.getColumnIndexOrThrow("created_at")));
		return session;
	}

	@Override
	public Long getId(Session entity) {
		return entity.getRowId();
	}

	@Override
	public Class<?> getIdType() {
		return long.class;
	}

	@Override
	public ContentValues toContentValues(Session entity) {
		ContentValues values = new ContentValues();
		values.put("session_id", entity.getSessionId());
		values.put("json", entity.getJson());
		values.put("type", entity.getType());
		values.put("created_at", entity.getCreatedAt());
		return values;
	}

	@Override
	public Session setId(Session entity, Long id) {
		entity.setRowId(id);
		return entity;
	}
}
