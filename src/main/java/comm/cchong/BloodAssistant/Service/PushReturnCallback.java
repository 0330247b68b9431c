/*
 * Handles what a PushPoller returns. On request code 0 it decrypts the content as JSON and, for
 * push type 1, posts a reply notification when ReplyStore allows it. Whatever the code, it then
 * books the next poll and stops the service.
 */
package comm.cchong.BloodAssistant.Service;

import comm.cchong.BloodAssistant.PushNotification.PushLogger;
import comm.cchong.BloodAssistant.PushNotification.PushResultListener;
import comm.cchong.BloodAssistant.data.ReplyStore;
import comm.cchong.Common.Utility.RsaCodec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class PushReturnCallback implements PushResultListener {
	final PushNotifService service;
	
	PushReturnCallback(PushNotifService s){ service = s; }

	@Override
	public final void onPushReturn(int requestcode, String content) {
		PushLogger.getInstance().log("push return");
		if (requestcode == 0){
			try {
				// A JSONException from a malformed body is printed, and the alarm below is still
				// booked.
				String reply = RsaCodec.decrypt(content);
				JSONObject obj = new JSONObject(reply);
				int pushType = obj.getInt("push_type");
				if (pushType == 1){
					//answer coming
					int problemId = obj.getInt("problem_id");
					int contentId = obj.getInt("content_id");
					String pushMsg = obj.getString("push_msg");
					if (ReplyStore.getInstance(service).shouldNotify(problemId, contentId)){
						// Passes a count of 1 and the pushed message, unlike the pull path, which
						// uses its own total and a fixed text.
						RepliesPullService.postNewReplyNotification(service, problemId, 1, pushMsg);
					}
					Map<String, String> params = new HashMap<String, String>();
					params.put("problem_id", String.format("%d", problemId));
			        params.put("content_id", String.format("%d", contentId));
			        params.put("time", String.format(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date())));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Code 1 waits 300 seconds; any other code, including 0, polls again after 5 seconds plus
		// the jitter putAlarm adds.
		int nextDetect = requestcode == 1 ? 300 : 5;
		service.putAlarm(nextDetect);
		service.stopSelf();
	}

}
