/*
 * Polls the alert endpoint for a push message and turns the JSON reply into a PushMessage. The
 * query carries the time of the latest message and whether a question was submitted. Decoding
 * failures are written to the file log, and the result then wraps null instead of throwing.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.push.PushMessage;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.Logger;

import org.json.JSONObject;

/**
 * 获取提醒请求。用来获取系统消息，提醒以及问题提问是否成功等消息。
 * 
 * */
final public class AlertPushRequest extends GetRequest {
	// 最近一条消息的时间
	private String mLastTime;

	// 是否提问成功
	private boolean mSucceed;

	public AlertPushRequest(String lastMsgTime, boolean isAskSucceed,
			OperationCallback callback) {
		super(callback);
		this.mLastTime = lastMsgTime;
		this.mSucceed = isAskSucceed;
	}

	@Override
	public final String buildUrlQuery() {
		// Booleans print as "true" or "false", so lastMsgTime "100" with a successful question
		// gives ?last_time=100&succ=true.
		return "/api/alert/android_push/?last_time=" + mLastTime + "&succ="
				+ mSucceed;
	}

	@Override
	protected final RequestResult parseResponseString(Context ctx,
			String content) {
		PushMessage message = null;
		Logger.fileLog(ctx, "received push content: " + content);
		try {
			JSONObject obj = new JSONObject(content);
			message = new PushMessage(obj);
			Logger.fileLog(ctx, "decode push content ok");
		} catch (Exception e) {
			// Any exception from JSON parsing or from the PushMessage constructor lands here, so
			// callers get a null message rather than a failure.
			message = null;
			Logger.fileLog(ctx, "decode push content failed");
			Logger.debug(e);
		}

		return new RequestResult(message);
	}
}
