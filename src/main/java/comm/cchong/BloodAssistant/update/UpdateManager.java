/*
 * Decides whether the version held by NewVersionStore should be offered as an update. One instance
 * per process is built on the application context. The stored version is compared part by part
 * against the running app's short version. The version the user put off is kept in preferences, so
 * unforced checks stay quiet about it until a different version is stored.
 */
package comm.cchong.BloodAssistant.update;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodAssistant.data.NewVersionStore;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

/**
 * 判断是否有新版本；"以后再说"的版本在非强制检查时不再提示
 */
public final class UpdateManager {
    private static UpdateManager sInstance = null;
    private final Context mContext;

    private UpdateManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized UpdateManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UpdateManager(context);
        }
        return sInstance;
    }

    public String getNewVersion() {
        return NewVersionStore.getInstance(mContext).getNewVersion();
    }

    public boolean hasNewVersion(boolean forceCheck) {
        String version = getNewVersion();
        // An empty stored version, or one equal to or older than the running one, never counts.
        // For example, "2.4" against "2.4.0" compares equal, because a missing part counts as 0.
        if (TextUtils.isEmpty(version) || compareVersions(version, AppVersion.getShortAppVersion()) <= 0) {
            return false;
        }
        // A forced check ignores the version the user put off.
        return forceCheck || !version.equals(PreferenceUtils.get(mContext, "update_later_version", ""));
    }

    public void updateLater() {
        PreferenceUtils.set(mContext, "update_later_version", getNewVersion());
    }

    private static int compareVersions(String a, String b) {
        // Each side splits on dots, so every part is parsed on its own. A part that is not a whole
        // number, such as "1b", counts as 0.
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? versionNumber(pa[i]) : 0;
            int y = i < pb.length ? versionNumber(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /** 去掉点后按整数比较，如"2.4.1"为241 */
    private static int versionNumber(String version) {
        try {
            return Integer.parseInt(version.replace(".", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
