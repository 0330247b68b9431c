/*
 * Keeps a shared config object in a local file and refreshes it from the server once a day.
 * getRemoteData sends a DailyRequest only when forced or when shouldUpdate allows it.
 * DailyRefreshCallback then either saves the result or counts the failure; on failure,
 * DelayedRetryTask and RetryRefreshTask call getRemoteData again five minutes later. Each getter
 * reads the file anew through getLocalData, and a few fall back to ConsultDefaults or fixed text
 * when the stored value is empty.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.consult.Clinic;
import comm.cchong.BloodAssistant.consult.ConsultConfig;
import comm.cchong.BloodAssistant.consult.ConsultDefaults;
import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.BloodAssistant.consult.Survey;
import comm.cchong.BloodAssistant.net.request.DailyRequest;
import comm.cchong.Common.Utility.DateTimeUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 获得问医生，健康档案等一些场景下要用到共通的内容，本地每日缓存一次，失败则重试
 */
public final class DailyRequestManager extends LocalDataStore<ConsultConfig> {
	private static DailyRequestManager sManager = null;

	/**
	 * Created on the first call and returned unchanged afterwards.
	 */
	public static DailyRequestManager getInstance() {
		if (sManager == null) {
			sManager = new DailyRequestManager();
		}
		return sManager;
	}

	final void scheduleRetry(Context context) {
		new Thread(new DelayedRetryTask(this, context)).start();
	}

	/**
	 * Asks for an update when nothing is stored, or when the stored refresh date is earlier than
	 * today and fewer than 5 failures have been counted; while the count is 5 or more, only
	 * forceUpdate sends the request.
	 */
	private boolean shouldUpdate(Context context) {
		ConsultConfig config = getLocalData();
		if (config == null) {
			return true;
		} else if (config.getRefreshedDate() < DateTimeUtils.getTodayInt() && config.getRefreshTimes() < 5) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Bypasses the shouldUpdate check.
	 */
	public final void forceUpdate(Context paramContext) {
		getRemoteData(paramContext, null, true);
	}

	public final String getAskWelcomeInfo() {
		return getLocalData().getAskWelcomeInfo();
	}

	public final String getClinicDisclaimerInfo() {
		return getLocalData().getClinicDisclaimerInfo();
	}

	/**
	 * Linear search by id over getClinicList that returns the first match, or null when none
	 * matches.
	 */
	public final Clinic getClinicInfo(int clinicId) {
		ArrayList<Clinic> clinics = this.getClinicList();
		if (clinics != null) {
			for (Clinic clinic : clinics) {
				if (clinic.getClinicId() == clinicId) {
					return clinic;
				}
			}
			return null;
		} else return null;
	}

	public final ArrayList<Clinic> getClinicList() {
		ArrayList<Clinic> clinics = this.getLocalData().getClinicList();
		// A null or empty stored list is replaced by the built-in clinic list, so getClinicInfo
		// searches the defaults when nothing was downloaded.
		if (clinics == null || clinics.size() == 0) {
			// 设定默认值
			clinics = ConsultDefaults.getDefaultClinic();
		}
		return clinics;
	}

	public final String getContactNumber() {
		return getLocalData().getContactNumber();
	}

	@Override
	protected final String getDataFileName() {
		return "DailyRequestManager";
	}

	public final String getHealthInfoNoDiseaseInfo() {
		return getLocalData().getHealthInfoNoDiseaseInfo();
	}

	public final String getIdeaPrice() {
		String result;
		result = getLocalData().getIdeaPrice();
		if (TextUtils.isEmpty(result)) {
			result = "82.5%用户选择";
		}
		return result;
	}

	public final String getNewUpdates() {
		return getLocalData().getNewUpdates();
	}

	public final String getNewVersion() {
		return getLocalData().getNewVersion();
	}

	public final ArrayList<NewsCategory> getNewsTabList() {
		ArrayList<NewsCategory> tabs;
		tabs = getLocalData().getNewsTabList();
		if (tabs == null || tabs.size() == 0) {
			tabs = ConsultDefaults.getDefaultNewsTabList();
		}
		return tabs;
	}

	public final int getProblemPrice() {
		return (getLocalData().getProblemPrice());
	}

	public final String getRefundHint() {
		return getLocalData().getRefundHint();
	}

	@Override
	public final void getRemoteData(Context context,
	                                RemoteDataListener listener) {
		this.getRemoteData(context, listener, false);
	}

	public final void getRemoteData(final Context context,
	                                RemoteDataListener listener,
	                                boolean forceUpdate) {
		// Each accepted call queues a new DailyRequest on the scheduler shared by all
		// LocalDataStore subclasses.
		if (forceUpdate || shouldUpdate(context)) {
			this.getScheduler(context).sendOperation(
					new DailyRequest(new DailyRefreshCallback(this, context)));
		}
	}

	public final String getSimilarProblemHint() {
		return getLocalData().getSimilarProblemHint();
	}

	public final Survey getSurvey() {
		return this.getLocalData().getSurvey();
	}

	public final String getSymptomDescInfo() {
		return this.getLocalData().getSymptomDescInfo();
	}

	@Override
	protected final ConsultConfig localDataFromString(final String data) {
		ConsultConfig config;
		// Any exception while parsing yields a fresh ConsultConfig instead of propagating.
		try {
			JSONObject result = new JSONObject(data);
			config = (ConsultConfig) new ConsultConfig().fromJSONObject(result);
		} catch (Exception ex) {
			ex.printStackTrace();
			config = new ConsultConfig();
		}
		return config;
	}

	@Override
	protected final String localDataToString(ConsultConfig persist) {
		// The stored text is whatever ConsultConfig.toString returns, and localDataFromString
		// reads it back as a JSON object, so the two formats must match.
		return persist.toString();
	}
}
