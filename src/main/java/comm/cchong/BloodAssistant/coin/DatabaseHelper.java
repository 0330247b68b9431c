/*
 * SQLiteOpenHelper that opens a writable database while it is being constructed and keeps it until
 * close. onCreate and onUpgrade do nothing, so tables must already exist in the file or be created
 * by callers.
 */
package comm.cchong.BloodAssistant.coin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	private SQLiteDatabase db;

	protected DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.db = getWritableDatabase();
	}

	@Override
	public synchronized void close() {
		if (this.db != null)
			this.db.close();
		// The field is nulled, so getDatabase returns null after close.
		this.db = null;
	}

	public synchronized SQLiteDatabase getDatabase() {
		return this.db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
	}

}
