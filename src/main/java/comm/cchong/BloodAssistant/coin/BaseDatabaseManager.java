/*
 * Manages a SQLite database whose file is assembled from raw resources, and tracks its state in a
 * key/value status table. Subclasses supply the helper (getAdapter), the file name (getDbName) and
 * the ordered resource ids (getSplittedDbFiles). initDatabaseNew creates and seeds the status
 * table. If the joined flag is not 1 or the stored version is below 5, it closes everything,
 * concatenates the resources over the database file and reopens it. Unless the copy failed, it
 * then records joined=1 and version=5. getDb opens the connection lazily; getDatabase only returns
 * whatever is already open.
 */
package comm.cchong.BloodAssistant.coin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public abstract class BaseDatabaseManager {
	private SQLiteDatabase db;
	private DatabaseHelper adapter;

	/**
	 * Set true when getDb opens the connection and false by close.
	 */
	public boolean IS_OPEN = false;

	// 表中字段名定义
	public static final String FIELD_ID = "_id";
	public static final String FIELD_KEY = "key";
	public static final String FIELD_VALUE = "value";
	public static final String STATUS_TABLE = "cchong_status";
	public static final String FIELD_ORDER = "name_order";
	public static final String FIELD_NAME = "name";

	static final String[] PROJECTION_IN_DRUG = {"_id", "name"};

	// 表中status的key名定义
	public static final String KEY_DB_VERSION = "db_version";
	public static final String KEY_DB_JOINED = "db_joined";

	private Context mContext = null;

	/**
	 * Set by joinDatabaseSplitFiles; when true, initDatabaseNew leaves the joined and version
	 * flags unset so the next call copies again.
	 */
	private boolean mJoinFailed = false;

	protected BaseDatabaseManager(Context m_context) {
		mContext = m_context;
	}

	private String getAppUpdateDate() {
		return getCurrentDateTime();
	}

	/**
	 * Formats the current instant in GMT with pattern yyyy-MM-dd hh:mm:ss, then swaps the space
	 * for 'T' and appends "+0000".
	 */
	private String getCurrentDateTime() {
		Date date = new Date();
		DateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		TimeZone zoneGMT = TimeZone.getTimeZone("GMT");
		formatDate.setTimeZone(zoneGMT);
		String gmtDateString = formatDate.format(date);
		gmtDateString = gmtDateString.replace(" ", "T") + "+0000";
		return gmtDateString;
	}

	/**
	 * Opens lazily: it fetches the helper from the subclass if init has not already done so, then
	 * takes the helper's already-open database. After close, both fields are null, so the next
	 * call goes through getAdapter again.
	 */
	private SQLiteDatabase getDb() {
		if (null == db) {
			if (null == adapter) {
				adapter = getAdapter(mContext);
			}
			db = adapter.getDatabase();
			IS_OPEN = true;
		}
		return db;
	}

	private String getInitialAppUseDateTime() {
		return getCurrentDateTime();
	}

	/**
	 * Seeds the five status rows, with ids 1 to 5, only when the table has no rows. The joined and
	 * version flags start as "0", so a fresh table always fails both checks in initDatabaseNew.
	 */
	private void initCChongStatusTable() {
		String sql = "SELECT COUNT(" + BaseDatabaseManager.FIELD_ID + ") as count_x FROM "
				+ BaseDatabaseManager.STATUS_TABLE;
		Cursor cursor = getDb().rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			if (cursor.getInt(cursor.getColumnIndex("count_x")) <= 0) {
				insertRow(1, "cchong_version", "0");
				insertRow(2, "initial_use_date", getInitialAppUseDateTime());
				insertRow(3, "recent_update_date", getAppUpdateDate());
				insertRow(4, KEY_DB_JOINED, "0");
				insertRow(5, KEY_DB_VERSION, "0");
			}
		}
		cursor.close();
	}

	/**
	 * Uses a fixed id per key. An insert failure, such as an id that already exists, is printed
	 * and ignored so the remaining rows are still attempted.
	 */
	private void insertRow(int id, String key, String value) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(FIELD_ID, id);
		contentValues.put(FIELD_KEY, key);
		contentValues.put(FIELD_VALUE, value);
		try {
			getDb().insertOrThrow(STATUS_TABLE, null, contentValues);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the helper before the connection and nulls both, so getDb must reopen through
	 * getAdapter.
	 */
	public void close() {
		if (adapter != null) {
			adapter.close();
			adapter = null;
		}
		if (db != null) {
			db.close();
			db = null;
		}
		IS_OPEN = false;
	}

	/**
	 * IF NOT EXISTS makes repeated calls harmless; SQL and null-pointer errors are swallowed.
	 */
	public void createCChongStatusTable() {
		try {
			getDb().execSQL(
					"CREATE TABLE IF NOT EXISTS " + STATUS_TABLE + " (" + FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
							+ FIELD_KEY + " TEXT NOT NULL, " + FIELD_VALUE + " TEXT NOT NULL" + ");");
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
		}
	}

	/**
	 * Returns true only when the db_joined value reads as exactly 1; a missing row counts as 0.
	 */
	public boolean databaseJoined() {
		String sql = "SELECT value FROM " + STATUS_TABLE + " WHERE " + FIELD_KEY + "= '" + KEY_DB_JOINED + "'";
		Cursor cursor = getDb().rawQuery(sql, null);
		int joined = 0;
		if (cursor.moveToFirst()) {
			joined = cursor.getInt(cursor.getColumnIndex("value"));
		}
		cursor.close();
		return (joined == 1);
	}

	/**
	 * Returns true when the stored db_version is at least 5, the value initDatabaseNew writes
	 * after a successful copy; a missing row counts as 0.
	 */
	protected boolean databaseVersionsMatch() {
		String sql = "SELECT value FROM " + STATUS_TABLE + " WHERE " + FIELD_KEY + "= '" + KEY_DB_VERSION + "'";
		Cursor cursor = getDb().rawQuery(sql, null);
		int version = 0;
		if (cursor.moveToFirst()) {
			version = cursor.getInt(cursor.getColumnIndex("value"));
		}
		cursor.close();
		return version >= 5;
	}

	public boolean deleteDatabase() {
		return mContext.deleteDatabase("bloodAssistent.cchong.drug.db");
	}

	protected abstract DatabaseHelper getAdapter(Context m_context);

	/**
	 * Returns the connection without opening it, so it is null until getDb has run, for example
	 * through initDatabaseNew.
	 */
	protected SQLiteDatabase getDatabase() {
		return db;
	}

	protected abstract String getDbName();

	protected abstract int[] getSplittedDbFiles();

	/**
	 * Fetches the helper only; the connection field stays null until getDb runs.
	 */
	public void init() {
		adapter = getAdapter(mContext);
	}

	public void initDatabaseNew() {
		createCChongStatusTable();
		initCChongStatusTable();

		// Example: a fresh install seeds both flags as "0", so this branch runs once; after it
		// succeeds, joined=1 and version=5 skip it.
		if (!databaseJoined() || !databaseVersionsMatch()) {
			// The connection and helper are dropped before the file is overwritten, and init then
			// obtains a helper opened on the new file.
			close();
			joinDatabaseSplitFiles();
			init();
			// The copy replaced the file, so the status table is created and seeded again before
			// its flags are updated.
			createCChongStatusTable();
			initCChongStatusTable();
			// On a failed copy the flags stay unset, so the next call retries the join.
			if (mJoinFailed) {
				return;
			}
			String sql = "UPDATE " + STATUS_TABLE + " SET " + FIELD_VALUE + " = 1" + " WHERE "
					+ FIELD_KEY + " = " + "'" + KEY_DB_JOINED + "'" + ";";
			getDb().execSQL(sql);
			sql = "UPDATE " + STATUS_TABLE + " SET " + FIELD_VALUE + " = " + 5 + " WHERE "
					+ FIELD_KEY + " = " + "'" + KEY_DB_VERSION + "'" + ";";
			getDb().execSQL(sql);
		}
	}

	/**
	 * Writes the raw resources, in array order, back to back over the database file through a 200
	 * KB buffer. Any exception marks the join as failed.
	 */
	public void joinDatabaseSplitFiles() {
		mJoinFailed = false;
		try {
			FileOutputStream out = new FileOutputStream(mContext.getDatabasePath(getDbName()));
			byte[] buffer = new byte[200 * 1024];
			int n = 0;
			for (int id : getSplittedDbFiles()) {
				InputStream in = mContext.getResources().openRawResource(id);
				// read returns -1 at end of stream; zero-byte reads write nothing.
				while ((n = in.read(buffer)) >= 0) {
					if (n > 0) {
						out.write(buffer, 0, n);
					}
				}
				in.close();
			}
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			mJoinFailed = true;
		}
	}
}
