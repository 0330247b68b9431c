/*
 * Asks the launcher, by broadcast, to install a home-screen shortcut that opens a given activity
 * of this app.
 */
package comm.cchong.Common.Utility;

import android.app.Activity;
import android.content.Intent;

/**
 * Puts a shortcut to one of the app's activities on the launcher's home screen.
 */
public final class ShortcutUtils {
    private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    private ShortcutUtils() {
    }

    public static void createShortcut(Activity activity, String label, int iconRes, Class<?> target) {
        // MAIN plus LAUNCHER makes the shortcut open the target the way an app icon would.
        Intent launch = new Intent(activity.getApplicationContext(), target);
        launch.setAction(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);

        Intent shortcut = new Intent(ACTION_INSTALL_SHORTCUT);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, iconRes));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        // With duplicate set to false, the launcher is asked not to add a second shortcut with the
        // same name.
        shortcut.putExtra("duplicate", false);
        activity.sendBroadcast(shortcut);
    }
}
