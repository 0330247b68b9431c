/*
 * Keeps three push-related switches and a first-install flag in the "autologin" shared
 * preferences, mirrored in fields of one lazily created instance. The constructor loads each
 * switch with R.bool.enable_push as its default. getUserPushInfo asks the server for the current
 * switches, and PushInfoCallback writes the answer back through the setters. Each setter updates
 * its field and commits the preference.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.content.SharedPreferences;

import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.PushSettingsRequest;
import comm.cchong.BreathRatePro.R;

public final class DeviceSettings {
	public static final String PREF_NAME = "autologin";
    /**
     * isDataSync is stored under the isRevDocPush key, while the other two switches use keys equal
     * to their field names.
     */
    private static final String IS_REV_DOCTOR_PUSH = "isRevDocPush";
    private static final String IS_REV_NEWS_PUSH = "isHealthPlanPush";
    private static final String IS_REV_SHORT_NEWS_PUSH = "isTeamMessagePush";
	private static final String FIRSTINSTALLED_KEY = "first_installed";
	public static final String SETTING_SYNC = "setting_data_sync";
	public static final String SETTING_PLAN_SYNC = "setting_health_plan";
	public static final String SETTING_MESSAGE = "setting_team_message";

	private boolean isFirstInstalled = false;
	private boolean isDataSync = true;
	private boolean isHealthPlanPush = true;
	private boolean isTeamMessagePush = true;
	private Context context;
	private SharedPreferences pref;
	private static DeviceSettings manager;	
	private static RequestScheduler scheduler;

	private DeviceSettings(Context context) {
		this.context = context;
		pref = context.getSharedPreferences(PREF_NAME, 0);
		isDataSync = pref.getBoolean(IS_REV_DOCTOR_PUSH, context.getResources().getBoolean(R.bool.enable_push));
		isHealthPlanPush = pref.getBoolean(IS_REV_NEWS_PUSH, context.getResources().getBoolean(R.bool.enable_push));
		isTeamMessagePush = pref.getBoolean(IS_REV_SHORT_NEWS_PUSH, context.getResources().getBoolean(R.bool.enable_push));
		// A missing key means true, so a fresh install reports first-installed until
		// setIsFirstInstalled(false) is called.
		isFirstInstalled = pref.getBoolean(FIRSTINSTALLED_KEY, true);
	}

	/**
	 * The first context passed is kept for the life of the instance; contexts passed on later
	 * calls are ignored.
	 */
	public static DeviceSettings getDeviceSetting(Context paramContext) {
		if (manager == null) {
			manager = new DeviceSettings(paramContext);
		}
		return manager;
	}

	/**
	 * Static and created on first use from the stored context.
	 */
	private RequestScheduler getScheduler() {
		if (scheduler == null) {
			scheduler = new RequestScheduler(this.context);
		}
		return scheduler;
	}

	public final boolean getIsDataSync() {
		return this.isDataSync;
	}

	public final boolean getIsHealthPlanPush() {
		return this.isHealthPlanPush;
	}

	public final boolean getIsTeamMessagePush() { return this.isTeamMessagePush; }

	public final void getUserPushInfo() {
		// The enable_push resource value is sent with the request, and the reply is handled by
		// PushInfoCallback.
		getScheduler().sendOperation(new PushSettingsRequest(this.context.getResources().getBoolean(R.bool.enable_push), new PushInfoCallback(this)));
	}

	public final boolean isFirstInstalled() {
		return isFirstInstalled;
	}

	public final void setIsDataSync1(boolean isDataSync) {
		this.isDataSync = isDataSync;
		// commit writes synchronously, so the value is on disk when the setter returns.
		pref.edit().putBoolean(IS_REV_DOCTOR_PUSH, isDataSync).commit();
	}

	public final void setIsFirstInstalled(boolean isFirstInstalled) {
		this.isFirstInstalled = isFirstInstalled;
		pref.edit().putBoolean(FIRSTINSTALLED_KEY, isFirstInstalled).commit();
	}

	public final void setIsHealthPlanPush1(boolean isHealthPlanPush) {
		this.isHealthPlanPush = isHealthPlanPush;
		pref.edit().putBoolean(IS_REV_NEWS_PUSH, isHealthPlanPush).commit();
	}

	public final void setIsTeamMessagePush1(boolean isTeamMessagePush) {
		this.isTeamMessagePush = isTeamMessagePush;
		pref.edit().putBoolean(IS_REV_SHORT_NEWS_PUSH, isTeamMessagePush).commit();
	}
}
