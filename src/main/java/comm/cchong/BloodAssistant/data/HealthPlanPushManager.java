/*
 * Saves subscribed health plans and their scheduled tips in a local JSON file and answers lookups
 * about them. getRemoteData downloads the list only while the "phpc" preference is true;
 * HealthPlanCallback saves the list and clears that flag, and setHasChange and setHasSubcribed set
 * it again. The lookups read the file on each call and scan plans and tips in stored order. The
 * getNextHealthTip methods turn each tip into a time by adding its day offset to the plan's
 * subscribed date.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.util.Pair;

import comm.cchong.BloodAssistant.program.HealthPlan;
import comm.cchong.BloodAssistant.program.ScheduledMessage;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.request.PushMessagesRequest;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

/**
 * 健康计划推送数据，本地保存
 */
public final class HealthPlanPushManager extends LocalDataStore<ArrayList<HealthPlan>> {
	private static HealthPlanPushManager sInstance = null;

	public static HealthPlanPushManager getInstance() {
		if (sInstance == null) {
			sInstance = new HealthPlanPushManager();
		}
		return sInstance;
	}

	public static void setHasChange(Context context) {
		setHasChange(context, true);
	}

	/**
	 * A true "phpc" value means the stored list must be fetched again; getRemoteData treats a
	 * missing value as true.
	 */
	public static void setHasChange(Context context, boolean change) {
		PreferenceUtils.set(context, "phpc", change);
	}

	@Override
	protected final String getDataFileName() {
		return "HealthPlanLocalPushManager";
	}

	public final Pair<ScheduledMessage, Date> getNextHealthTip() {
		return this.getNextHealthTipByTime(0);
	}

	/**
	 * Finds the time of the given tip and returns the next tip strictly after it. An unknown id or
	 * an unparsable subscribed date falls back to the earliest upcoming tip.
	 */
	public final Pair<ScheduledMessage, Date> getNextHealthTipById(int tipId) {
		ScheduledMessage message = this.getPlanTip(tipId);
		if (message == null) {
			return this.getNextHealthTipByTime(0);
		}
		ArrayList<HealthPlan> plans = (ArrayList<HealthPlan>) this.getLocalData();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (HealthPlan plan : plans) {
			if (plan.getTipsList() == null) {
				continue;
			}
			for (ScheduledMessage msg : plan.getTipsList()) {
				if (msg.getTipId() != tipId) {
					continue;
				}
				Date subscribedTime;
				try {
					subscribedTime = format.parse(plan.getSubscribedDate());
					if (subscribedTime == null) {
						continue;
					}
				} catch (ParseException e) {
					continue;
				}
				Calendar cal = Calendar.getInstance();
				cal.setTime(subscribedTime);
				cal.add(Calendar.DAY_OF_MONTH, message.getOffsetDays());
				return getNextHealthTipByTime(cal.getTime().getTime());
			}
		}
		return getNextHealthTipByTime(0);
	}

	/**
	 * Returns the earliest tip whose time is later than both time and twelve hours before now.
	 * Example: a plan subscribed at S has tips with offsets 1 and 3 days, time is 0 and now is S
	 * plus 2 days. The first tip falls before now minus 12 hours and is skipped, so the tip at S
	 * plus 3 days is returned. With no stored list the pair is (null, null); with no match it is
	 * (null, Date(0)).
	 */
	public final Pair<ScheduledMessage, Date> getNextHealthTipByTime(final long time) {
		ScheduledMessage nextTip = null;
		long nextTipTime = 0;
		ArrayList<HealthPlan> localPush = (ArrayList<HealthPlan>) this.getLocalData();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (localPush == null) {
			return new Pair<>(null, null);
		}
		for (HealthPlan plan : localPush) {
			if (plan.getTipsList() == null) {
				continue;
			}
			for (ScheduledMessage tip : plan.getTipsList()) {
				Date subscribedTime;
				try {
					subscribedTime = format.parse(plan.getSubscribedDate());
					if (subscribedTime == null) {
						continue;
					}
				} catch (ParseException e) {
					continue;
				}
				Calendar cal = Calendar.getInstance();
				cal.setTime(subscribedTime);
				cal.add(Calendar.DAY_OF_MONTH, tip.getOffsetDays());
				long tipTime = cal.getTime().getTime();
				if (tipTime <= time) {
					continue;
				}
				// 43200000 ms is 12 hours, so tips up to half a day old can still be chosen.
				if (tipTime <= new Date().getTime() - 43200000) {
					continue;
				}
				// The first candidate is taken while nextTipTime is 0; after that only a strictly
				// earlier time replaces it, so ties keep the tip that comes first in stored order.
				if (nextTipTime > 0 && tipTime < nextTipTime || nextTipTime == 0) {
					nextTip = tip;
					nextTipTime = tipTime;
				}
			}
		}
		return new Pair<>(nextTip, new Date(nextTipTime));
	}

	/**
	 * Returns the first tip with this id across all plans, or null.
	 */
	public final ScheduledMessage getPlanTip(int tipId) {
		ScheduledMessage message = null;
		ArrayList<HealthPlan> planList = (ArrayList<HealthPlan>) getLocalData();
		for (HealthPlan plan : planList) {
			if (plan.getTipsList() == null) {
				continue;
			}
			for (ScheduledMessage tip : plan.getTipsList()) {
				if (tip.getTipId() == tipId) {
					message = tip;
					return message;
				}
			}
		}
		return message;
	}

	public final HealthPlan getProgram(int tipId) {
		ArrayList<HealthPlan> plans = (ArrayList<HealthPlan>) this.getLocalData();
		for (HealthPlan plan : plans) {
			if (plan.getTipsList() == null) {
				continue;
			}
			for (ScheduledMessage tip : plan.getTipsList()) {
				if (tip.getTipId() == tipId) {
					return plan;
				}
			}
		}
		return null;
	}

	public final HealthPlan getProgramByPlanId(String planId) {
		ArrayList<HealthPlan> plans = (ArrayList<HealthPlan>) this.getLocalData();
		for (HealthPlan plan : plans) {
			// planId is an int matched against its text form, so "7" matches 7 but "07" does not.
			if (String.valueOf(plan.getPlanId()).equals(planId)) {
				return plan;
			}
		}
		return null;
	}

	public final int getProgramId(int tipId) {
		ArrayList<HealthPlan> plans = (ArrayList<HealthPlan>) this.getLocalData();
		for (HealthPlan plan : plans) {
			if (plan.getTipsList() == null) {
				continue;
			}
			for (ScheduledMessage tip : plan.getTipsList()) {
				if (tip.getTipId() == tipId) {
					return plan.getPlanId();
				}
			}
		}
		// -1 means that no plan contains the tip.
		return -1;
	}

	@Override
	public final void getRemoteData(Context context, RemoteDataListener listener) {
		if (PreferenceUtils.get(context, "phpc", true)) {
			RequestScheduler scheduler = new RequestScheduler(context);
			scheduler.sendOperation(new PushMessagesRequest(new HealthPlanCallback(this, context)));
		}
	}

	@Override
	protected final ArrayList<HealthPlan> localDataFromString(final String data) {
		ArrayList<HealthPlan> plans;
		try {
			JSONArray array = new JSONArray(data);
			plans = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				plans.add((HealthPlan) new HealthPlan().fromJSONObject(array.getJSONObject(i)));
			}
		} catch (Exception ex) {
			plans = new ArrayList<>();
		}
		return plans;
	}

	@Override
	protected final String localDataToString(final ArrayList<HealthPlan> persists) {
		JSONArray array = new JSONArray();
		for (HealthPlan plan : persists) {
			array.put(plan.toJSONObject());
		}
		return array.toString();
	}

	public final void setHasSubcribed(Context context, boolean push) {
		ArrayList<HealthPlan> plans = getLocalData();
		int programCount = plans.size();
		// Marks a refetch only when push is requested and no plans are stored yet.
		if (push && programCount == 0) {
			setHasChange(context);
		}
	}
}
