/*
 * A process-wide account holder. The first getUser call builds it from shared preferences, or from
 * fixed defaults when BloodApp.DEBUG is set, and each setter writes its value back. login marks
 * the account active and, when fewer than two step records exist locally, requests the step
 * history for the union id. SyncCallback receives that reply and calls transformData.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.StepEntry;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.StepRecord;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

public final class UserAccount {

	/**
	 * Preference keys under which the login flag and the profile fields are stored.
	 */
	public static final String ACCOUNT_ACTIVE = "WXAccountActive";
	public static final String UNION_ID = "WXUnionId";
	public static final String PORTRAIT = "WXPortrait";
	public static final String NICKNAME = "WXNickname";

	// 为方便测试
	private boolean on_test = BloodApp.DEBUG;
	
	private String unionId = "xxxxx";
	private String nickname = "healthapp";
	private String portrait = "http://wx.qlogo.cn/mmopen/tijiashi/0";

	private static final String HISTORY_URL = "https://www.healthapp.example/api/pedometer/hist_data/?union_id=";

	private static UserAccount sUser;

	Context mAppContext;
	private boolean mLogin;
	private String mUnionId;
	private String mNickname;
	private String mPortrait;

	/**
	 * The context is used only on the first call; later calls return the existing instance
	 * whatever they pass.
	 */
	public static UserAccount getUser(Context context) {
		if (sUser == null) {
			sUser = new UserAccount(context);
		}
		return sUser;
	}

	private UserAccount(Context context) {
		// Holding the application context lets the singleton outlive any Activity passed in.
		mAppContext = context.getApplicationContext();
		// In test mode the account counts as logged in and the profile comes from the field
		// defaults, never from preferences.
		mLogin = on_test ? true
				: PreferenceUtils.get(mAppContext, ACCOUNT_ACTIVE, false);
		mUnionId = on_test ? unionId : PreferenceUtils.get(mAppContext,
				UNION_ID, "");
		mNickname = on_test ? nickname : PreferenceUtils.get(mAppContext,
				NICKNAME, "");
		mPortrait = on_test ? portrait : PreferenceUtils.get(mAppContext,
				PORTRAIT, "");
	}

	public boolean isLogin() {
		return mLogin;
	}

	public void login() {
		mLogin = true;
		PreferenceUtils.set(mAppContext, ACCOUNT_ACTIVE, mLogin);

		// With 0 or 1 recorded entries the history is fetched; with 2 or more, login only sets the
		// flag.
		if (PedometerManager.sharedInstance().getRecordStepCount() < 2) {
			GenericRequest request = new GenericRequest(HISTORY_URL
					+ getUnionId(), SyncResponse.class, getWebOperationCallback());

			new RequestScheduler(mAppContext).sendOperation(request);
		}
		
	}

	public void logout() {
		mLogin = false;
		PreferenceUtils.set(mAppContext, ACCOUNT_ACTIVE, mLogin);

		// clean
		setUnionId("");
		setPortrait("");
		setNickname("");
	}

	private OperationCallback getWebOperationCallback() {
		return new SyncCallback(this);
	}

	final StepRecord transformData(SyncResponse data) {
		StepRecord stepRecord = new StepRecord();
		int maxSteps = 0;
		for (SyncRecord syncRecords : data.result) {
			StepEntry entry = new StepEntry();
			// This parses the server date and formats it again through DateUtils.
			entry.setDate(DateUtils.getServerStrYMD(DateUtils
					.getCalendarFromYMD(syncRecords.date)));
			entry.setDataLineChart(syncRecords.steps);
			// A day with no series counts as 0 steps. Otherwise its last element is the day's
			// total and feeds the running maximum; days ending at 4200 and 7600 give maxSteps
			// 7600.
			if ((syncRecords.steps == null) || (syncRecords.steps.size() == 0)) {
				entry.setStep(0);
			} else {
				int steps = syncRecords.steps.get(syncRecords.steps.size() - 1);
				entry.setStep(steps);
				if (steps > maxSteps) {
					maxSteps = steps;
				}
			}
			stepRecord.getSteps().add(entry);
		}
		stepRecord.setMaxStep(maxSteps);
		stepRecord.getRecordStepCount();
		return stepRecord;
	}

	public String getPortrait() {
		return mPortrait;
	}

	public void setPortrait(String portrait) {
		this.mPortrait = portrait;
		PreferenceUtils.set(mAppContext, PORTRAIT, portrait);
	}

	public String getNickname() {
		return mNickname;
	}

	public void setNickname(String nickname) {
		this.mNickname = nickname;
		PreferenceUtils.set(mAppContext, NICKNAME, nickname);
	}

	public String getUnionId() {
		return mUnionId;
	}

	public void setUnionId(String unionId) {
		this.mUnionId = unionId;
		PreferenceUtils.set(mAppContext, UNION_ID, unionId);
	}

}
