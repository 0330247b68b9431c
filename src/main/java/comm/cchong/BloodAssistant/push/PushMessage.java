/*
 * Wraps a raw push payload and classifies it by its integer "type" field. Each is...Push method
 * checks one type constant. getBody picks the matching class or string for the "body" value, so
 * callers test the type first and then cast the body. No state is kept beyond the wrapped JSON, so
 * every call reads it again.
 */
package comm.cchong.BloodAssistant.push;

import comm.cchong.BloodAssistant.h.activity.ActivityItem;
import comm.cchong.BloodAssistant.program.HealthProgram;
import comm.cchong.Common.Utility.Logger;

import org.json.JSONObject;

public final class PushMessage {
	public static final String KEY_MSG_TYPE = "type";
	public static final String KEY_MSG_BODY = "body";
	public static final int TYPE_DOCTOR_REPLY = 1;
	public static final int TYPE_HEALTH_NEWS = 8;
	public static final int TYPE_NEWS_REPLY = 21;
	public static final int TYPE_EMERGENCY_CALL = 24;
	public static final int TYPE_HEALTH_PROGRAM = 16;
	public static final int TYPE_FEEDBACK_REPLY = 1003;
	public static final int TYPE_ACTIVITY_PUSH = 31;
	public static final int TYPE_PEDOMETER_COMPETITION = 40;

	/**
	 * Types 100 to 103, like type 8, have a predicate below but no branch in getBody, which
	 * returns null for them.
	 */
	public static final int TYPE_CALL_CHECK_PUSH = 100;
	public static final int TYPE_INFO_PUSH = 101;
	public static final int TYPE_TOPIC_PUSH = 102;
	public static final int TYPE_MSG_PUSH = 103;

	private JSONObject mJsonObject;

	public PushMessage(JSONObject jsonObject) {
		this.mJsonObject = jsonObject;
	}

	/**
	 * Branches are tried in a fixed order and each tests a different constant, so at most one
	 * matches. Any exception, such as a missing or non-object "body" making getJSONObject throw,
	 * is logged and null is returned; an unlisted type also returns null.
	 */
	public final Object getBody() {
		try {
			if (isReplyPush()) {
				return new ProblemContent().fromJSONObject(mJsonObject.getJSONObject(KEY_MSG_BODY));
			} else if (isTipPush()) {
				return new HealthProgram().fromJSONObject(mJsonObject.getJSONObject(KEY_MSG_BODY));
			} else if (isNewsReplyPush()) {
				// This type reads "content" from the top level rather than from "body", and falls
				// back to a fixed notice text when it is absent.
				return mJsonObject.optString("content", "您的评论收到了一条新回复");
			} else if (isFeedbackReplyPush()) {
				return mJsonObject.getJSONObject(KEY_MSG_BODY).optString("content", "您对我们的建议有回复啦");
			}else if(isCYActPush()){
				JSONObject body = mJsonObject.getJSONObject(KEY_MSG_BODY);
				return new ActivityItem().fromJSONObject(body);
			} else if (isEmergencyCallPush()) {
				return new PushNotice().fromJSONObject(mJsonObject.getJSONObject(KEY_MSG_BODY));
			} else if (isPedometerCompetitionPush()) {
				return new ChatMessage().fromJSONObject(mJsonObject.getJSONObject(KEY_MSG_BODY));
			}
		} catch (Exception e) {
			Logger.debug(e);
		}
		return null;
	}

	public final boolean isCYActPush() {
		// optInt with a default of -1 means a missing or non-numeric type matches none of the
		// positive constants, so every predicate returns false for it.
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_ACTIVITY_PUSH;
	}

	public final boolean isCmdActionPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_CALL_CHECK_PUSH;
	}

	public final boolean isEmergencyCallPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_EMERGENCY_CALL;
	}

	public final boolean isFeedbackReplyPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_FEEDBACK_REPLY;
	}

	public final boolean isInfoPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_INFO_PUSH;
	}

	public final boolean isMsgPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_MSG_PUSH;
	}

	public final boolean isNewsPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_HEALTH_NEWS;
	}

	public final boolean isNewsReplyPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_NEWS_REPLY;
	}

	public final boolean isPedometerCompetitionPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_PEDOMETER_COMPETITION;
	}

	public final boolean isReplyPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_DOCTOR_REPLY;
	}

	public final boolean isTipPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_HEALTH_PROGRAM;
	}

	public final boolean isTopicPush() {
		return mJsonObject.optInt(KEY_MSG_TYPE, -1) == TYPE_TOPIC_PUSH;
	}
}
