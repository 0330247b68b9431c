/*
 * Schedules and posts local step-counter notifications. Each start of the service runs doMyJob,
 * which sets daily one-shot alarms through setAlarm; each alarm is a broadcast to AlarmReceiver,
 * identified by its request code and action, and the receiver calls back into the static send
 * methods here. The competition pushes read the friend card set cached under the preference key
 * "CompetitionFragment" and post a notification that opens PedometerActivity. The afternoon push
 * stores today's date so the evening push can stay silent that day, and the week push hands the
 * chosen friend to WeekPkResultCallback through the static name and union id fields.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.LocalPush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.Dialog.PkSumResponse;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.CardSet;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent.FriendCard;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync.UserAccount;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.data.DeviceSettings;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.UiUtils;
import comm.cchong.G7Annotation.Service.ServiceRegister;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ServiceRegister(id = "step_counter_local")
public class StepCounterLocalPushService extends Service {
	/**
	 * AlarmReceiver matches these action strings exactly, so one constant serves both the
	 * scheduling side and the receiving side.
	 */
	public static final String ACTION_STEP_COUNTER_PUSH = "comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.STEP_COUNTER_LOCAL_PUSH_ACTION";
	public static final String ACTION_PEDOMETER_COMPETITION = "comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.ACTION_PEDOMETER_COMPETITION";
	public static final String ACTION_PEDOMETER_COMPETITION_AFTERNOON = "comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.ACTION_PEDOMETER_COMPETITION_AFTERNOON";
	public static final String ACTION_PEDOMETER_COMPETITION_WEEK = "comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.ACTION_PEDOMETER_COMPETITION_WEEK";
	public static final String ACTION_PEDOMETER_COMPETITION_EVENING = "comm.cchong.BloodAssistant_LOCK.ACTION_PEDOMETER_COMPETITION_EVENING";
	public static final String ACTION_STEP_COUNTER_MESSAGE_FLOW = "comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.STEP_COUNTER_LOCAL_MESSAGE_FLOW";
	public static final String ACTION_STEP_COUNTER_START_SERVICE = "comm.cchong.BloodAssistant.Module.HealthTools.StepCounter.STEP_COUNTER_START_SERVICE_ACTION";
	public static final String ACTION_STEP_COUNTER_STOP_SERVICE = "comm.cchong.BloodAssistant.Module.HealthTools.StepCounter.STEP_COUNTER_STOP_SERVICE_ACTION";
	/**
	 * Preference key set to true by each competition push, including WeekPkResultCallback's weekly
	 * one; sendPush does not set it.
	 */
	public static final String HAS_NEW = "comm.cchong.BloodAssistant.HasNewPush";

	/**
	 * Notification ids are this base plus a per-kind offset: +1 step tip, +2 daily result, +3
	 * afternoon, +4 evening, +5 weekly.
	 */
	protected static final int BASE_NOTIFICATION_ID = 4542752;
	/**
	 * Alarm request codes used by the setters are this base plus an offset: +1 start, +2 stop, +3
	 * tip, +4 result, +5 afternoon, +6 week, +7 evening.
	 */
	protected static final int BASE_REQUEST_ID = 10422094;
	/**
	 * Preference key for the date the weekly push last found a qualifying friend;
	 * shouldSetCompetitionWeekAlarm measures the seven-day gap from it.
	 */
	protected static final String WEEK_PUSHED_TIME = "week_pushed_time";

	/**
	 * Friend picked by sendCompetitionWeekPush, kept static because WeekPkResultCallback reads
	 * them when the reply arrives; each week push overwrites them.
	 */
	public static String sNicknameFriend, sUnionIdFriend;

	/**
	 * Milliseconds are not cleared, so the result keeps the current millisecond: called at
	 * 15:42:10.250 with 13, it returns today 13:00:00.250 in the default time zone.
	 */
	public static long getTodayOClockTimeMillis(int hourOfDay) {
		Calendar currentTime = Calendar.getInstance();
		currentTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
		currentTime.set(Calendar.MINUTE, 0);
		currentTime.set(Calendar.SECOND, 0);
		return currentTime.getTimeInMillis();
	}

	/**
	 * Posts at most one notification, naming a friend who shares data and leads by more than 100
	 * steps. The scan starts at a random card and wraps around: with 3 cards and random 2, the
	 * order is 2, 0, 1. A friend at 5200 steps against a current 5000 gives diff 200 and is
	 * chosen.
	 */
	public static void sendCompetitionAfternoonPush(Context context) {
		if (!UserAccount.getUser(context).isLogin())
			return;
		// With no cached card set, or an empty one, nothing is posted.
		String cardSetJson = (String) PreferenceUtils.get(context, "CompetitionFragment", "");
		if (TextUtils.isEmpty(cardSetJson))
			return;
		CardSet cardSet = (CardSet) new CardSet().fromJSONString(cardSetJson);
		ArrayList<FriendCard> cards = cardSet.getCards();
		if (cards.size() == 0)
			return;
		int random = new Random().nextInt(cards.size());
		int curSteps = PedometerManager.sharedInstance().getCurrentStep();
		for (int i = 0 ; i < cards.size(); ++i) {
			FriendCard card = cards.get((i + random) % cards.size());
			// A lead of exactly 100 steps does not qualify, nor does any friend whose card is not
			// shared.
			if (card.mShared && card.getFriendInfo().getStepCounts() - curSteps > 100) {
				int diff = card.getFriendInfo().getStepCounts() - curSteps;
				Intent notIntent = new Intent(context.getApplicationContext(), PedometerActivity.class);
				notIntent.putExtra("att", false);
				notIntent.putExtra("z0", card.getFriendInfo().getUnionId());
				notIntent.putExtra("c4", ACTION_PEDOMETER_COMPETITION_AFTERNOON);
				notIntent.setAction(ACTION_STEP_COUNTER_PUSH);
				String str = String.format("你的好友%s已经领先了你%d步，午饭后去溜达一圈，灭了他！",
						card.getFriendInfo().getFriendName(), diff);
				notIntent.setData(new Uri.Builder().scheme("data")
						.appendQueryParameter("push", "competition afternoon")
						.build());
				// sendCompetitionEveningPush compares today's date against this value and posts
				// nothing on a day that already had an afternoon push.
				PreferenceUtils.set(context, ACTION_PEDOMETER_COMPETITION_AFTERNOON,
						DateUtils.getCalendarStrYMD(Calendar.getInstance()));
				PreferenceUtils.set(context, HAS_NEW, true);
				UiUtils.displayNotification(context, BASE_NOTIFICATION_ID + 3, notIntent,
						context.getString(R.string.app_name), str);
				// Stops after the first qualifying friend, so one call posts at most one
				// notification.
				return;
			}
		}
	}

	/**
	 * Uses the same friend selection and the 100-step threshold as the afternoon push. It returns
	 * early when today's date equals the date stored by an afternoon push, and it records no date
	 * itself.
	 */
	public static void sendCompetitionEveningPush(Context context) {
		if (!UserAccount.getUser(context).isLogin())
			return;
		String lastDatePushed = DateUtils.getCalendarStrYMD(Calendar.getInstance());
		if (lastDatePushed.equals(PreferenceUtils.get(context, ACTION_PEDOMETER_COMPETITION_AFTERNOON, "")))
			return;
		String cardSetJson = (String) PreferenceUtils.get(context, "CompetitionFragment", "");
		if (TextUtils.isEmpty(cardSetJson))
			return;
		CardSet cardSet = (CardSet) new CardSet().fromJSONString(cardSetJson);
		ArrayList<FriendCard> cards = cardSet.getCards();
		if (cards.size() == 0)
			return;
		int random = new Random().nextInt(cards.size());
		int curSteps = PedometerManager.sharedInstance().getCurrentStep();
		for (int i = 0 ; i < cards.size(); ++i) {
			FriendCard card = cards.get((i + random) % cards.size());
			if (card.mShared && card.getFriendInfo().getStepCounts() - curSteps > 100) {
				int diff = card.getFriendInfo().getStepCounts() - curSteps;
				Intent notIntent = new Intent(context.getApplicationContext(), PedometerActivity.class);
				notIntent.putExtra("att", false);
				notIntent.putExtra("z0", card.getFriendInfo().getUnionId());
				notIntent.putExtra("c4", ACTION_PEDOMETER_COMPETITION_AFTERNOON);
				notIntent.setAction(ACTION_STEP_COUNTER_PUSH);
				String str = String.format("你的好友%s已经领先了你%d步，晚饭后去溜达一圈，灭了他！",
						card.getFriendInfo().getFriendName(), diff);
				notIntent.setData(new Uri.Builder().scheme("data")
						.appendQueryParameter("push", "competition evening")
						.build());
				PreferenceUtils.set(context, HAS_NEW, true);
				UiUtils.displayNotification(context, BASE_NOTIFICATION_ID + 4, notIntent,
						context.getString(R.string.app_name), str);
				return;
			}
		}
	}

	/**
	 * Announces that today's contest has ended, naming the first friend with a non-empty name
	 * found from a random starting card. If every name is empty, nothing is posted, and unlike the
	 * other competition pushes, no friend id is passed to the activity.
	 */
	public static void sendCompetitionPush(Context context) {
		if (!UserAccount.getUser(context).isLogin())
			return;
		String cardSetJson = (String) PreferenceUtils.get(context, "CompetitionFragment", "");
		if (TextUtils.isEmpty(cardSetJson))
			return;
		CardSet cardSet = (CardSet) new CardSet().fromJSONString(cardSetJson);
		ArrayList<FriendCard> cards = cardSet.getCards();
		if (cards.size() == 0)
			return;
		String nameFriend = "";
		int random = new Random().nextInt(cards.size());
		for (int i = 0 ; i < cards.size(); ++i) {
			nameFriend = cards.get((i + random) % cards.size()).getFriendInfo().getFriendName();
			if (!TextUtils.isEmpty(nameFriend))
				break;
		}
		if (!TextUtils.isEmpty(nameFriend)) {
			Intent notIntent = new Intent(context.getApplicationContext(), PedometerActivity.class);
			notIntent.putExtra("att", false);
			String str = String.format("你和好友%s的今日PK已结束，快去看看谁胜谁负吧", nameFriend);
			notIntent.setData(new Uri.Builder().scheme("data")
					.appendQueryParameter("push", "competition")
					.build());
			PreferenceUtils.set(context, HAS_NEW, true);
			UiUtils.displayNotification(context, BASE_NOTIFICATION_ID + 2, notIntent,
					context.getString(R.string.app_name), str);
		}
	}

	/**
	 * Picks, from a random starting card, the first friend with more than seven stored PK results
	 * and requests the PK summary for the user and that friend. The notification is posted later
	 * by WeekPkResultCallback; if no friend qualifies, no request is made.
	 */
	public static void sendCompetitionWeekPush(Context context) {
		if (!UserAccount.getUser(context).isLogin())
			return;
		String cardSetJson = (String) PreferenceUtils.get(context, "CompetitionFragment", "");
		if (TextUtils.isEmpty(cardSetJson))
			return;
		CardSet cardSet = (CardSet) new CardSet().fromJSONString(cardSetJson);
		ArrayList<FriendCard> cards = cardSet.getCards();
		if (cards.size() == 0)
			return;
		int random = new Random().nextInt(cards.size());
		FriendCard card = null;

		for (int i = 0 ; i < cards.size(); ++i) {
			FriendCard _card = cards.get((i + random) % cards.size());
			if (_card.getPKResults().size() > 7) {
                // The date is saved before the request is sent, so a request that fails still
                // delays the next weekly alarm by seven days.
                PreferenceUtils.set(context, WEEK_PUSHED_TIME, DateUtils.getCalendarStrYMD(Calendar.getInstance()));
				card = _card;
				break;
			}
		}
		if (card != null) {
			String unionId0 = UserAccount.getUser(context).getUnionId();
			String unionId1 = card.getFriendInfo().getUnionId();
			// These fields must be set before sendOperation, because the callback reads them
			// rather than receiving the friend directly.
			sNicknameFriend = card.getFriendInfo().getFriendName();
			sUnionIdFriend = card.getFriendInfo().getUnionId();
            WeekPkResultCallback pkResultCallback = new WeekPkResultCallback(context);
			GenericRequest genericRequest =
					new GenericRequest("/api/pedometer/pk_sum/?union_id0=" + unionId0 + "&union_id1=" + unionId1,
							PkSumResponse.class, pkResultCallback);
			RequestScheduler requestScheduler = new RequestScheduler(context);
			requestScheduler.sendOperation(genericRequest);
		}
	}

	/**
	 * Posts the daily step tip from PedometerManager.getNewPushMessage under notification id
	 * base+1, with a date under "h12" for the activity.
	 */
	public static void sendPush(Context context) {
        PedometerManager pedometerMgr = PedometerManager.sharedInstance();
		Intent notIntent = new Intent(context.getApplicationContext(), PedometerActivity.class);
		notIntent.putExtra("att", true);
		String message = pedometerMgr.getNewPushMessage(context);
		// A message starting with "<month>月<day>日" carries its own date; pass it on as this year's date
		Matcher matcher = Pattern.compile("^([0-9]+)月([0-9]+)日.*").matcher(message);
		// Example: a message starting "3月7日" produces the current year followed by "-03-07",
		// zero-padded by the format.
		if (matcher.find())
			notIntent.putExtra("h12", String.format(Locale.getDefault(), "%d-%02d-%02d", Calendar.getInstance().get(Calendar.YEAR),
					Integer.valueOf(matcher.group(1)), Integer.valueOf(matcher.group(2))));
		else
			notIntent.putExtra("h12", DateUtils.getServerStrYMD(Calendar.getInstance()));
		notIntent.setData(new Uri.Builder().scheme("data")
				.appendQueryParameter("push", "pedometer")
				.build());
		UiUtils.displayNotification(context, BASE_NOTIFICATION_ID + 1, notIntent,
				context.getString(R.string.app_name), message);
	}

	/**
	 * Returns true in test builds. Otherwise it returns true when no weekly date is stored, or
	 * when the stored date is at least seven days before today. Example: a date stored six days
	 * ago gives false, so no week alarm is set.
	 */
	private boolean shouldSetCompetitionWeekAlarm() {
		if (getResources().getBoolean(R.bool.on_test))
			return true;
		String timeStr = (String) PreferenceUtils.get(this, WEEK_PUSHED_TIME, "");
		boolean status;
		if (TextUtils.isEmpty(timeStr))
			status = true;
		else
			status = getDayInterval(timeStr) >= 7;
		return status;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		doMyJob(intent);
		return START_STICKY;
	}


	/**
	 * Returns the number of days from timeStr to today's date, as computed by
	 * DateUtils.getDayInterval.
	 */
	public int getDayInterval(String timeStr) {
		return DateUtils.getDayInterval(timeStr,
				DateUtils.getServerStrYMD(Calendar.getInstance()));
	}

	/**
	 * Nothing is scheduled while shouldKeepAlive is false. The tip, start and stop alarms are set
	 * for any user, but the four competition alarms need a logged-in account.
	 */
	protected void doMyJob(Intent intent) {
		if (!PedometerService.shouldKeepAlive(this))
			return;
		setLocalTipPushAlarm();
		setStartStepCounterAlarm();
		setStopStepCounterAlarm();

		if (!UserAccount.getUser(this).isLogin())
			return;
		setCompetitionPushAlarm();
		setCompetitionAfternoonPushAlarm();
		setCompetitionWeekPushAlarm();
		setCompetitionEveningPushAlarm();
	}

	/**
	 * Every alarm intent built by setAlarm targets this receiver class.
	 */
	protected Class<?> getAlarmReceiverClass() {
		return AlarmReceiver.class;
	}

	protected int getRequestCodeForLocalPush() {
		return BASE_REQUEST_ID - 1;
	}

	protected int getRequestCodeForStartStepCounter() {
		return BASE_REQUEST_ID;
	}

	protected int getRequestCodeForStopStepCounter() {
		return BASE_REQUEST_ID + 1;
	}

	protected void setAlarm(int hour, int requestCode, String action) {
		setAlarm(hour, 0, requestCode, action);
	}

	/**
	 * Schedules a one-shot RTC_WAKEUP broadcast at the next hour:minute. If that time has already
	 * passed today, it moves to the same time tomorrow: at 22:30, a target of 21:05 becomes
	 * tomorrow 21:05, while at 20:00 it stays today. When a matching PendingIntent already exists,
	 * no new alarm is set, so a later call with a different random minute does not move it. Test
	 * builds cancel and reschedule on every call.
	 */
	protected void setAlarm(int hour, int minute, int requestCode, String action) {
		long now = Calendar.getInstance().getTimeInMillis();
		long todayMillisAt = getTodayOClockTimeMillis(hour) + minute * 60 * 1000;
		long intervalSecInDay = 86400;
		long diff = (now - todayMillisAt) / 1000;
		// diff is in whole seconds, so a call less than one second past the target gives diff 0
		// and schedules for today.
		long intervalPast = diff > 0 ? intervalSecInDay : 0;
		long millisAtNextInDay = todayMillisAt + intervalPast * 1000;

		Intent intent = new Intent(this, getAlarmReceiverClass());
		intent.setAction(action);

		// FLAG_NO_CREATE returns null unless a PendingIntent with this request code and an equal
		// intent, meaning the same action and receiver, already exists.
		PendingIntent pi = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_NO_CREATE);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		if (getResources().getBoolean(R.bool.on_test) && pi != null) {
			am.cancel(pi);
			pi = null;
		}
		if (pi == null) { // if not create before
			pi = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.set(AlarmManager.RTC_WAKEUP, millisAtNextInDay, pi);
		}
	}

	protected void setCompetitionAfternoonPushAlarm() {
		// Outside test builds the afternoon alarm lands between 13:00 and 18:09: the hour comes
		// from 13 to 18 and the minute from 0 to 9.
		int hourOfDay = getResources().getBoolean(R.bool.on_test) ? 13 : (13 + new Random().nextInt(6));
		int minute = getResources().getBoolean(R.bool.on_test) ? 0 : new Random().nextInt(10);
		setAlarm(hourOfDay, minute, BASE_REQUEST_ID + 5, ACTION_PEDOMETER_COMPETITION_AFTERNOON);
	}

	protected void setCompetitionEveningPushAlarm() {
		// Outside test builds the evening alarm lands between 19:00 and 20:09.
		int hourOfDay = getResources().getBoolean(R.bool.on_test) ? 19 : (19 + new Random().nextInt(2));
		int minute = getResources().getBoolean(R.bool.on_test) ? 0 : new Random().nextInt(10);
		setAlarm(hourOfDay, minute, BASE_REQUEST_ID + 7, ACTION_PEDOMETER_COMPETITION_EVENING);
	}

	protected void setCompetitionPushAlarm() {
		int hourOfDay = 21;
		// The daily result alarm always falls in the 21:00 to 21:09 window, and test builds use
		// exactly 21:00.
		int minute = getResources().getBoolean(R.bool.on_test) ? 0 : new Random().nextInt(10);
		setAlarm(hourOfDay, minute, BASE_REQUEST_ID + 4, ACTION_PEDOMETER_COMPETITION);
	}

	protected void setCompetitionWeekPushAlarm() {
		if (!shouldSetCompetitionWeekAlarm())
			return;
		int hourOfDay = getResources().getBoolean(R.bool.on_test) ? 8 : (8 + new Random().nextInt(13)); // 8 - 20
		int minute = getResources().getBoolean(R.bool.on_test) ? 0 : new Random().nextInt(10);
		setAlarm(hourOfDay, minute, BASE_REQUEST_ID + 6, ACTION_PEDOMETER_COMPETITION_WEEK);
	}

	protected void setLocalTipPushAlarm(){
		// The tip alarm needs team message push enabled in device settings, a running pedometer
		// and a step count above zero. It fires at 21 o'clock plus a random 0 to 59 minutes, or
		// 21:01 in test builds.
		if (DeviceSettings.getDeviceSetting(getApplicationContext()).getIsTeamMessagePush()
				&& PedometerManager.sharedInstance().isRunning(this)
				&& PedometerManager.sharedInstance().getCurrentStep() > 0) {
			int pushHour = 21;
            int randomMinute = getResources().getBoolean(R.bool.on_test) ? 1 : new Random().nextInt(60);
            setAlarm(pushHour, randomMinute, BASE_REQUEST_ID + 3, ACTION_STEP_COUNTER_PUSH);
		}
	}

	protected void setStartStepCounterAlarm() {
		// The 06:00 start alarm is set only while the pedometer is running.
		if (!PedometerManager.sharedInstance().isRunning(this))
			return;
		int startHour = 6;
		setAlarm(startHour, BASE_REQUEST_ID + 1, ACTION_STEP_COUNTER_START_SERVICE);
	}

	protected void setStopStepCounterAlarm() {
		// Hour 0 has always passed by the time this runs, so this alarm is always set for the
		// coming midnight.
		int startHour = 0;
		setAlarm(startHour, BASE_REQUEST_ID + 2, ACTION_STEP_COUNTER_STOP_SERVICE);
	}
}
