package torvivio.sdk.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's database: one table of stored sessions.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String TABLE_SESSION = "session";

	private static volatile DatabaseHelper instance;

	public static DatabaseHelper getInstance(Context ctx) {
		if (instance == null) {
			synchronized (DatabaseHelper.class) {
				if (instance == null) {
					instance = new DatabaseHelper(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
				}
			}
		}
		return instance;
	}

	private DatabaseHelper(Context ctx) {
		super(ctx, "torvivio.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_SESSION + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "session_id TEXT, json TEXT, type INTEGER, created_at INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SESSION);
		onCreate(db);
	}
}
