/*
 * Models one entry in the message list and maps it to the screen it opens. An entry comes from one
 * of three sources: the annotated fields of a server message, the constructor that turns a
 * scheduled local health-plan message into an entry, or retriveStepCounterMessageFlow, which
 * builds the daily step-counter entry from PedometerManager. getIntent then switches on mType to
 * choose an Intent. Several types reach no assignment, so callers get null for them. setHasNew
 * also rewrites the text of problem-history entries once they are marked read.
 */
package comm.cchong.BloodAssistant.message;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.LocalPush.StepCounterLocalPushService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerDownloadService;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.DateUtils;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.data.HealthPlanPushManager;
import comm.cchong.BloodAssistant.program.HealthProgram;
import comm.cchong.BloodAssistant.program.HealthTip;
import comm.cchong.BloodAssistant.program.ScheduledMessage;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.Utility.DateTimeUtils;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.G7Annotation.Navigator.NV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class PushMessage extends JSONableObject {
	/**
	 * Package that getIntent asks PackageManager to launch before falling back to the in-app
	 * pedometer screen.
	 */
	private static final String PEDOMETER_PACKAGE_NAME = "comm.cchong.Pedometer";
	private static final String STEP_ICON_URL = "http://cdn.example/media/picture/2014/04/16/18ba8f9e53d9.png";

	/**
	 * Type strings compared against mType in getIntent. TYPE_LOCAL_PUSH and TYPE_STEP_COUNTER are
	 * assigned by this class's own builders.
	 */
	public static final String TYPE_ADD_REG = "REGISTER_APPLY";
	public static final String TYPE_CHONG_ZHUSHOU = "CHONG_ZHUSHOU";
	public static final String TYPE_COMMENT = "COMMENT";
	public static final String TYPE_FOLLOWED_DOC = "FOLLOWED_DOCTOR";
	public static final String TYPE_HEALTH_PROGRAM = "HEALTH_PROGRAM";
	public static final String TYPE_LOCAL_PUSH = "FAKE_LOCAL_PUSH";
	public static final String TYPE_PHONE_PROBLEM = "INQUIRY_PROBLEM";
	public static final String TYPE_PROBLEM_HISTORY = "PROBLEM_HISTORY";
	public static final String TYPE_STEP_COUNTER = "TYPE_STEP_COUNTER";
	public static final String TYPE_WAP_PROGRAM = "WAP_PROGRAM";
	public static final String TYPE_WEARABLE_MSG = "WEARABLE_MSG";
	@JSONDict(key = "clinic_no")
	private int mClinicNo;

	/**
	 * This package's HealthPlan. getIntent calls isSubscribed on it for HEALTH_PROGRAM entries, so
	 * it must be non-null for that type.
	 */
	@JSONDict(key = "content")
	private HealthPlan mContent;

	@JSONDict(key = "doctor_id")
	private String mDoctorId;

	@JSONDict(key = "doctor_name")
	private String mDoctorName;

	@JSONDict(key = "item_type")
	private String mItemType;

	@JSONDict(key = "msg")
	private String mMessage;

	/**
	 * Kept as a String. For local pushes it holds the tip id, and getIntent parses it with
	 * Integer.parseInt, which throws NumberFormatException on non-numeric text.
	 */
	@JSONDict(key = "id")
	private String mMessageId;

	@JSONDict(key = "image")
	private String mMessageIcon;

	/**
	 * Both builders format this as "yyyy-MM-dd HH:mm:ss".
	 */
	@JSONDict(key = "time")
	private String mMessageTime;

	@JSONDict(key = "name")
	private String mName;

	@JSONDict(key = "new_comment_num")
	private int mUnreadCount;

	@JSONDict(key = "type")
	private String mType;

	@JSONDict(key = "has_new")
	private boolean mHasNew;

	@JSONDict(key = "url")
	private String mUrl;

	/**
	 * Display timestamp. Of the shown code, only the step-counter builder sets it, so it is null
	 * for entries built by the other constructor.
	 */
	@JSONDict(key = "date")
	private String mShowTime;

	public PushMessage() {
	}

	/**
	 * Takes the program-package HealthPlan (fully qualified to tell it apart from this package's
	 * HealthPlan). The entry time is the scheduled push date, worked out from the plan's
	 * subscription date. The tip id becomes the message id through string concatenation, and the
	 * entry starts unread.
	 */
	public PushMessage(ScheduledMessage msg, comm.cchong.BloodAssistant.program.HealthPlan plan) {
		this.mMessage = msg.getPushMessage();

		this.mName = plan.getTitle();
		this.mMessageId = msg.getTipId() + "";
		this.mHasNew = true;
		this.mType = TYPE_LOCAL_PUSH;

		// yyyy-MM-dd HH:mm:ss
		this.mMessageTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(msg.getPushDate(plan.getSubscribedDate()));
	}

	/**
	 * Intent for the in-app PedometerActivity. It carries today's date, in DateUtils' server Y-M-D
	 * form, under the "h12" extra, and a fixed local-message-flow action.
	 */
	private Intent getPedometerIntent(Context context) {
		Intent intent = NV.buildIntent(context, PedometerActivity.class);

		intent.putExtra("h12", DateUtils.getServerStrYMD(Calendar.getInstance()));

		intent.setAction("comm.cchong.BloodAssistant_LOCK.Module.HealthTools.StepCounter.STEP_COUNTER_LOCAL_MESSAGE_FLOW");

		return intent;
	}

	/**
	 * Builds a fresh step-counter entry on each call; nothing is cached.
	 */
	public static PushMessage retriveStepCounterMessageFlow(Context context) {
		PushMessage pushMessage = new PushMessage();
		// before today's 21:00 the message is dated yesterday at 21:00
		long timeFloor = StepCounterLocalPushService.getTodayOClockTimeMillis(21);
		long nowtime = Calendar.getInstance().getTimeInMillis();
		// Example: at 14:00 the 21:00 mark is still ahead, so 86,400,000 ms (one day) is
		// subtracted and the entry is dated yesterday at 21:00. At 22:00 it stays dated today at
		// 21:00.
		if (nowtime < timeFloor)
			timeFloor -= 86400000L;

		Date msgDate = new Date(timeFloor);
		PedometerManager mgr = PedometerManager.sharedInstance(context);

		pushMessage.mMessageIcon = STEP_ICON_URL;
		// Fixed id, so every entry built here carries the same id.
		pushMessage.mMessageId = "111111";
		pushMessage.mType = TYPE_STEP_COUNTER;
		pushMessage.mMessage = mgr.getPushMessage(context);
		pushMessage.mName = "每日5000步";

		boolean hasNewBadge = mgr.hasNewBadge(context);
		pushMessage.mHasNew = hasNewBadge;
		// With no new badge, the manager's text is replaced by a fixed prompt and the date moves
		// to now. Both time strings below then reflect the current moment.
		if (!hasNewBadge) {
			pushMessage.mMessage = "今天走了多少步呢？快来看看吧！";
			msgDate = new Date();
		}
		pushMessage.mMessageTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(msgDate);
		// Display string for msgDate measured against the current time.
		pushMessage.mShowTime = DateTimeUtils.getDisplayedTimestamp2(System.currentTimeMillis(), msgDate.getTime());
		return pushMessage;
	}

	public final HealthPlan getContent() {
		return this.mContent;
	}

	public final String getDoctorId() {
		return this.mDoctorId;
	}

	/**
	 * Returns null whenever the branch for mType assigns no intent, including unknown types.
	 */
	public final Intent getIntent(Context context) {
		Intent intent = null;

		if (TYPE_STEP_COUNTER.equals(mType)) {
			PackageManager pkgManager = context.getPackageManager();
			// Null when no app with that package name is installed.
			intent = pkgManager.getLaunchIntentForPackage(PEDOMETER_PACKAGE_NAME);
			if (intent == null) {
				// If the download already exists, an install dialog is shown instead and null is
				// returned, so the caller must not start anything.
				if (PedometerDownloadService.hasDownload(context)) {
					// The cast requires context to be a FragmentActivity; any other Context throws
					// ClassCastException here.
					PedometerDownloadService.getInstallAlertDialog(context, getPedometerIntent(context))
							.show(((FragmentActivity) context).getSupportFragmentManager(), "");
					intent = null;
				} else {
					// Not downloaded: fall back to the in-app pedometer screen.
					intent = getPedometerIntent(context);
				}
			}
		} else if (TYPE_CHONG_ZHUSHOU.equals(mType)) {

		} else if (TYPE_PROBLEM_HISTORY.equals(mType)) {

		} else if (TYPE_HEALTH_PROGRAM.equals(mType)) {
			if (mContent.isSubscribed()) {
			} else {
			}
		} else if (TYPE_LOCAL_PUSH.equals(mType)) {
			// Looks up the scheduled program by the numeric tip id held in mMessageId. If no
			// program is found, the step is skipped.
			comm.cchong.BloodAssistant.program.HealthPlan healthPlan = HealthPlanPushManager.getInstance().getProgram(Integer.parseInt(mMessageId));
			if (healthPlan != null) {
				// Copies the plan's id, type and title into a HealthProgram and attaches a
				// HealthTip carrying the same parsed tip id.
				HealthProgram healthProgram = new HealthProgram();
				healthProgram.setId(healthPlan.getPlanId());
				healthProgram.setType(healthPlan.getPlanType());
				healthProgram.setTitle(healthPlan.getTitle());

				HealthTip newTip = new HealthTip();
				newTip.setId(Integer.parseInt(mMessageId));

				healthProgram.setTip(newTip);
			}
		} else if (TYPE_ADD_REG.equals(mType)) {

		} else if (TYPE_PHONE_PROBLEM.equals(mType)) {

		} else if (TYPE_COMMENT.equals(mType)) {
			getUnreadCount();
			// Opening a comment entry zeroes its unread count on this object, so later
			// getUnreadCount calls return 0.
			mUnreadCount = 0;
		} else if (TYPE_FOLLOWED_DOC.equals(mType)) {

		} else if (TYPE_WAP_PROGRAM.equals(mType)) {
			// Opens the web view with the entry's url under "z5" and its name under "z6".
			intent = NV.buildIntent(context, CommonWebViewActivity40.class, "z5", this.mUrl, "z6", this.mName);
		} else if (TYPE_WEARABLE_MSG.equals(mType)) {

		}

		return intent;
	}

	public final String getMessage() {
		return this.mMessage;
	}

	public final String getMessageIcon() {
		return this.mMessageIcon;
	}

	public final String getMessageId() {
		return this.mMessageId;
	}

	public final String getMessageTime() {
		return this.mMessageTime;
	}

	public final String getName() {
		return this.mName;
	}

	public final String getShowTime() {
		return mShowTime;
	}

	public final String getType() {
		return this.mType;
	}

	public final int getUnreadCount() {
		return this.mUnreadCount;
	}

	public final boolean hasNew() {
		return this.mHasNew;
	}

	/**
	 * Assigns the flag before the check below. Only clearing it on a PROBLEM_HISTORY entry
	 * replaces the text with a fixed string; any other case changes just the flag.
	 */
	public final void setHasNew(boolean hasNew) {
		this.mHasNew = hasNew;
		if ((!this.mHasNew) && (TYPE_PROBLEM_HISTORY.equals(this.mType))) {
			this.mMessage = "查看我的图文、电话提问历史";
		}
	}

	public final void setMessage(String message) {
		this.mMessage = message;
	}
}
