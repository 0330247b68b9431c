/*
 * Persists an announced version string and its update notes in private SharedPreferences through
 * one shared instance; setNewVersion writes both together, and the getters return empty strings
 * until something is saved.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 服务器告知的最新版本号及其更新说明
 */
public final class NewVersionStore {
    private static final String PREF_NAME = "new_version";
    private static NewVersionStore sInstance = null;
    private final SharedPreferences mPrefs;

    private NewVersionStore(Context context) {
        // The application context is used so that the static instance does not keep an Activity
        // alive.
        mPrefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * later calls is ignored.
     */
    public static synchronized NewVersionStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NewVersionStore(context);
        }
        return sInstance;
    }

    public void setNewVersion(String version, String updates) {
        // Null is stored as an empty string, so the getters cannot tell it apart from a value that
        // was never set; commit writes synchronously.
        mPrefs.edit().putString("version", version == null ? "" : version)
                .putString("updates", updates == null ? "" : updates).commit();
    }

    public String getNewVersion() {
        return mPrefs.getString("version", "");
    }

    public String getNewUpdates() {
        return mPrefs.getString("updates", "");
    }
}
