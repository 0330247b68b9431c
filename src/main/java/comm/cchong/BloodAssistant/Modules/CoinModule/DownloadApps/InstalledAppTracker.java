/*
 * Tracks which packages are on the device and keeps two persisted package lists, each stored as
 * one semicolon-joined string in the PREF_NAME preferences under its own key. The constructor
 * takes a snapshot of installed applications into a set and then loads both lists into memory.
 * Each add or remove method rewrites the stored string and then reloads that list. The two
 * ifIntalled checks therefore read the last loaded copy, not the preferences.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class InstalledAppTracker {

	static final String KEY_INSTALL_NOT_GOLDED = "comm.cchong.comm.cchong.Common.Modules.CoinModule.DownloadApps.INSTALLED_NOT_GOLDED";
    static final String KEY_INSTALL_NOT_OPENED = "comm.cchong.comm.cchong.Common.Modules.CoinModule.DownloadApps.INSTALLED_NOT_OPENED";
	static final String PREF_NAME = "comm.cchong.comm.cchong.Common.Modules.CoinModule.DownloadApps";

	/**
	 * Filled from the package manager at construction and then only grown by addInstalledPackage.
	 * No method here removes entries, so a package uninstalled later still reports as installed.
	 */
	protected Set<String> mInstalledPackages = new HashSet<String>();
	/**
	 * In-memory copy of the KEY_INSTALL_NOT_GOLDED string split on ';' in stored order; it is
	 * replaced whole by searchInstalledNotGoldedApps.
	 */
	private ArrayList<String> mInstalledNotGolded = new ArrayList<String>(); // 已经安装 但是未加币
	private ArrayList<String> mInstalledNotOpened = new ArrayList<String>(); // 已经安装 但是未打开

	public InstalledAppTracker(Context ctx) {
		explorePackages(ctx);
		searchInstalledNotGoldedApps(ctx);
		searchInstalledNotOpenedApps(ctx);
	}

	/**
	 * Moves pkgName to the front of the stored list and drops any earlier copy of it: stored
	 * "a;b;c" with pkgName "b" becomes "b;a;c", and with "d" becomes "d;a;b;c". Other entries keep
	 * their order and are not deduplicated against each other.
	 */
	public final void addInstalledNotGoldedApps(Context ctx, String pkgName) {
		String installed_not_golded_apps = PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_GOLDED, "");

		ArrayList<String> uniqueList = new ArrayList<String>();
		uniqueList.add(pkgName);

		if (!TextUtils.isEmpty(installed_not_golded_apps)) {
            String[] installed_not_golded_apps_array = TextUtils.split(installed_not_golded_apps, ";");
			for (String app : installed_not_golded_apps_array) {
				if (!pkgName.equals(app)) {
					uniqueList.add(app);
				}

			}
		}
		PreferenceUtils.setTo(ctx, PREF_NAME, KEY_INSTALL_NOT_GOLDED, TextUtils.join(";", uniqueList));

		// Reload so ifIntalledNotGolded sees the new entry; without it the in-memory list stays
		// stale until the next search call.
		searchInstalledNotGoldedApps(ctx);

	}

	/**
	 * Same front-insert and dedupe as addInstalledNotGoldedApps, applied to the not-opened key.
	 */
	public final void addInstalledNotOpenedApps(Context ctx, String pkgName) {
		String installed_not_opended_apps = PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_OPENED, "");

		ArrayList<String> uniqueList = new ArrayList<String>();
		uniqueList.add(pkgName);

		if (!TextUtils.isEmpty(installed_not_opended_apps)) {
            String[] installed_not_opened_apps_array = TextUtils.split(installed_not_opended_apps, ";");
			for (String app : installed_not_opened_apps_array) {
				if (!pkgName.equals(app)) {
					uniqueList.add(app);
				}

			}
		}
		PreferenceUtils.setTo(ctx, PREF_NAME, KEY_INSTALL_NOT_OPENED, TextUtils.join(";", uniqueList));

		searchInstalledNotOpenedApps(ctx);

	}

	public final void addInstalledPackage(String packageName) {
		mInstalledPackages.add(packageName);
	}

	/**
	 * Each call adds the package name of every currently installed application; entries already in
	 * the set stay, so calling again only grows it.
	 */
	public final void explorePackages(Context context) {
		List<ApplicationInfo> infos = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
		for (ApplicationInfo info : infos) {
			addInstalledPackage(info.packageName);
		}
	}

	/**
	 * Linear scan of the loaded list rather than the preferences, so the answer reflects the last
	 * searchInstalledNotGoldedApps call.
	 */
	public final boolean ifIntalledNotGolded(String pkgName) {
		for (String app : mInstalledNotGolded) {
			if (app.equals(pkgName)) {
				return true;
			}
		}
		return false;
	}

	public final boolean ifIntalledNotOpened(String pkgName) {
		for (String app : mInstalledNotOpened) {
			if (app.equals(pkgName)) {
				return true;
			}
		}
		return false;
	}

	public final boolean isPackageInstalled(String pkgName) {
		return mInstalledPackages.contains(pkgName);
	}

	public final void packageInstalled(String packageInstalled) {
		addInstalledPackage(packageInstalled);
	}

	/**
	 * Rewrites the stored list without any entry equal to pkgName: "a;b;a" minus "a" becomes "b".
	 * Removing the only entry stores an empty string, which the reload treats as no entries.
	 */
	public final void removeInstalledNotGoldedApps(Context ctx, String pkgName) {
		String installed_not_golded_apps = PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_GOLDED, "");

		ArrayList<String> uniqueList = new ArrayList<String>();

		if (!TextUtils.isEmpty(installed_not_golded_apps)) {
            String[] installed_not_golded_apps_array = TextUtils.split(installed_not_golded_apps, ";");
			for (String app : installed_not_golded_apps_array) {
				if (!pkgName.equals(app)) {
					uniqueList.add(app);
				}

			}
		}
		PreferenceUtils.setTo(ctx, PREF_NAME, KEY_INSTALL_NOT_GOLDED, TextUtils.join(";", uniqueList));

		searchInstalledNotGoldedApps(ctx);

	}

	public final void removeInstalledNotOpenedApps(Context ctx, String pkgName) {
		String installed_not_opened_apps = PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_OPENED, "");

		ArrayList<String> uniqueList = new ArrayList<String>();

		if (!TextUtils.isEmpty(installed_not_opened_apps)) {
			String[] installed_not_opened_apps_array = TextUtils.split(installed_not_opened_apps, ";");
			for (String app : installed_not_opened_apps_array) {
				if (!pkgName.equals(app)) {
					uniqueList.add(app);
				}

			}
		}
		PreferenceUtils.setTo(ctx, PREF_NAME, KEY_INSTALL_NOT_OPENED, TextUtils.join(";", uniqueList));

		searchInstalledNotOpenedApps(ctx);

	}

	/**
	 * Clears before refilling so the list mirrors the stored string; the isEmpty guard skips
	 * splitting an unset or emptied value.
	 */
	public final void searchInstalledNotGoldedApps(Context ctx) {
		String installed_not_golded_apps = PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_GOLDED, "");
		mInstalledNotGolded.clear();
		if (!TextUtils.isEmpty(installed_not_golded_apps)) {
			for (String app : TextUtils.split(installed_not_golded_apps, ";")) {
				mInstalledNotGolded.add(app);
			}
		}

	}

	public final void searchInstalledNotOpenedApps(Context ctx) {
		String installed_not_opended_apps = PreferenceUtils.getFrom(ctx, PREF_NAME, KEY_INSTALL_NOT_OPENED, "");
		mInstalledNotOpened.clear();

		if (!TextUtils.isEmpty(installed_not_opended_apps)) {
			for (String app : TextUtils.split(installed_not_opended_apps, ";")) {
				mInstalledNotOpened.add(app);
			}
		}
	}
}
