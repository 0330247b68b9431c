/*
 * Keeps one process-wide DatabaseHelper over the file named DB_NAME at schema version 1.
 * getInstance builds it under a class lock on first use. close closes it and clears the instance,
 * so the next getInstance opens a fresh helper on whatever file is then present.
 */
package comm.cchong.BloodAssistant.coin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Application database helper.
 */
public final class AppDatabase extends DatabaseHelper {

    public static final String DB_NAME = "BloodAssistant.CChong.db";

    protected AppDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    private static AppDatabase instance = null;
    public static final AppDatabase getInstance(Context context) {
        initialize(context);
        return instance;
    }

    private static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context, DB_NAME, null, 1);
        }
    }

    @Override
    public final synchronized void close() {
        if (instance != null) {
            super.close();
            // Clearing the instance makes a later getInstance reopen the file, which is needed
            // after the file has been replaced.
            instance = null;
        }
    }

}
