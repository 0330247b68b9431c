/*
 * Describes a health plan the user has subscribed to, filled from JSON, together with the schedule
 * of push messages it carries. Each ScheduledMessage in the list works out its own push time from
 * this plan's subscribe_date string. ScheduledMessage.getIntent compares getPlanType against the
 * ProgramConstants type strings to decide whether a page can be opened.
 */
package comm.cchong.BloodAssistant.program;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public final class HealthPlan extends JSONableObject {
	@JSONDict(key = "id")
	private int mPlanId;
	@JSONDict(key = "type")
	private String mPlanType;
	@JSONDict(key = "title")
	private String mTitle;
	@JSONDict(key = "subscribe_date")
	private String mSubscribedDate;
	/**
	 * The list is returned and stored by reference, so changes made through getTipsList alter this
	 * plan.
	 */
	@JSONDict(key = "message_list")
	private ArrayList<ScheduledMessage> mTipsList;

	public final int getPlanId() {
		return mPlanId;
	}

	public final String getPlanType() {
		return mPlanType;
	}

	public final String getSubscribedDate() {
		return mSubscribedDate;
	}

	public final ArrayList<ScheduledMessage> getTipsList() {
		return mTipsList;
	}

	public final String getTitle() {
		return mTitle;
	}

	public final void setPlanId(int planId) {
		this.mPlanId = planId;
	}

	public final void setPlanType(String planType) {
		this.mPlanType = planType;
	}

	public final void setSubscribedDate(String subscribedDate) {
		this.mSubscribedDate = subscribedDate;
	}

	public final void setTipsList(ArrayList<ScheduledMessage> tipsList) {
		this.mTipsList = tipsList;
	}

	public final void setTitle(String title) {
		mTitle = title;
	}
}
