/*
 * Describes one message of a subscribed plan: which tip it shows, how many days after subscribing
 * it fires, and its text. getPushDate turns the plan's subscribe date into the firing time.
 * getIntent looks up the plan through HealthPlanPushManager by tip id to open the tip's web page.
 */
package comm.cchong.BloodAssistant.program;

import android.content.Context;
import android.content.Intent;

import comm.cchong.BloodAssistant.data.HealthPlanPushManager;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.G7Annotation.Navigator.NV;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ScheduledMessage extends JSONableObject {
	@JSONDict(key = "id")
	private int mTipId;

	@JSONDict(key = "offset_day")
	private int mOffsetDays;

	@JSONDict(key = "push_message")
	private String mPushMessage;

	/**
	 * Only a plan found for this tip id with type "yuer" yields an intent; a "jianfei" plan, any
	 * other type or no plan at all gives null.
	 */
	public final Intent getIntent(Context context) {
		HealthPlan program = HealthPlanPushManager.getInstance().getProgram(getTipId());
		if (program != null) {
			if (program.getPlanType().equals(ProgramConstants.TYPE_JIANFEI)) {
			} else if (program.getPlanType().equals(ProgramConstants.TYPE_YUER)) {
				// the program is assembled but no intent is produced from it
				HealthProgram hProgram = new HealthProgram();
				hProgram.setId(program.getPlanId());
				hProgram.setType(ProgramConstants.TYPE_YUER);
				hProgram.setTitle(program.getTitle());
				HealthTip healthTip = new HealthTip();
				healthTip.setId(getTipId());
				hProgram.setTip(healthTip);
				// the tip's page
				healthTip.generateUrl(context, hProgram.getId());
				// The web view receives the tip URL under "z5" and the plan title under "z6".
				return NV.buildIntent(context, CommonWebViewActivity40.class, "z5", healthTip.getUrl(), "z6", hProgram.getTitle());
			}
		}
		return null;
	}

	public final int getOffsetDays() {
		return mOffsetDays;
	}

	public final Date getPushDate(String subscribedDate) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = format.parse(subscribedDate);
			// Date is lenient, so days past the end of a month roll over: day 30 plus an offset of
			// 3 in a 31-day month gives day 2 of the next month, keeping the time of day.
			date.setDate(date.getDate() + mOffsetDays);
			return date;
		} catch (Exception e) {
			return null;
		}
	}

	public final String getPushMessage() {
		return mPushMessage;
	}

	public final int getTipId() {
		return mTipId;
	}

	public final void setOffsetDays(int offsetDays) {
		this.mOffsetDays = offsetDays;
	}

	public final void setPushMessage(String pushMessage) {
		this.mPushMessage = pushMessage;
	}

	public final void setTipId(int tipId) {
		this.mTipId = tipId;
	}
}
