/*
 * Keeps a single shared helper for the body check database, built on the first getInstance call
 * with the checkups schema version and dropped again on close so that a later getInstance builds a
 * fresh one.
 */
package comm.cchong.BloodAssistant.coin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Helper for data of body check:
 * 1. recorded data of body check module from user
 */
public final class BodyCheckDbHelper extends DatabaseHelper {
	public static final String DB_NAME = "BloodAssistant.BodyCheck.db";

    private static BodyCheckDbHelper instance;

    protected BodyCheckDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static final BodyCheckDbHelper getInstance(final Context context) {
        initialize(context);
        return instance;
    }

    private static synchronized void initialize(final Context context) {
        if (instance == null) {
            // The cursor factory is null and the name and version come from constants, so the
            // Context passed to the first call is the one this instance keeps.
            instance = new BodyCheckDbHelper(context, DB_NAME, null, DbVersions.DB_CHECKUPS_VERSION);
        }
    }

    @Override
    public final synchronized void close() {
        if (instance != null) {
            super.close();
            // Clearing the field makes the next getInstance open a new helper instead of handing
            // back the closed one.
            instance = null;
        }
    }
}
