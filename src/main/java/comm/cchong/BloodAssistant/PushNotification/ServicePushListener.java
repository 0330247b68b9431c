/*
 * Handles each poll result on PushHandler's thread. A PUSH_OK body is passed to RsaCodec.decrypt
 * and parsed as JSON, and for push_type 1 its problem and content ids go to
 * ReplyStore.shouldNotify. The next poll is then scheduled through startNewPush.
 */
package comm.cchong.BloodAssistant.PushNotification;

import comm.cchong.BloodAssistant.data.ReplyStore;
import comm.cchong.Common.Utility.RsaCodec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ServicePushListener implements PushResultListener
{    
    final PushNotificationService service;
    
    ServicePushListener(PushNotificationService service)
    {
        this.service = service;
    }
    
    @Override
    public final void onPushReturn(int status, String msg)
    {
        PushLogger.getInstance().log("push return");
        
        // msg is read only for PUSH_OK, because the failure messages carry null.
        if (status == PushPoller.PUSH_OK)
        {
            String decodedMsg;
            try 
            {
                decodedMsg = RsaCodec.decrypt(msg);
                JSONObject jsonObject = new JSONObject(decodedMsg);
                
                int msgType = jsonObject.getInt("push_type");
                // Other push_type values are parsed and ignored. A missing key or malformed JSON
                // ends in the JSONException catch, and the next poll is still scheduled.
                if (msgType == 1)
                {
                    int problemId = jsonObject.getInt("problem_id");
                    int contentId = jsonObject.getInt("content_id");
                    String collectId;
                    String str = jsonObject.getString("push_msg");
                    
                    ReplyStore store = ReplyStore.getInstance(service);
                    store.shouldNotify(problemId, contentId);

                    Map<String, String> eventAttrs = new HashMap<String, String>();
                    eventAttrs.put("problem_id", String.format("%d", problemId));
                    eventAttrs.put("content_id", String.format("%d", contentId));
                    collectId = String.format(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()));
                    eventAttrs.put("time", collectId);
                }
            } 
            catch (JSONException e) 
            {
                e.printStackTrace();
            }
        }
        
        // Worked delays: PUSH_NETFAIL waits 300000 ms, so the log says 300 seconds, while PUSH_OK
        // and PUSH_TIMEOUT wait 5000 ms.
        int nextSleepTime = 5000;
        // 如果上一轮没有网络，就等 5 分钟
        if (status == PushPoller.PUSH_NETFAIL)
        {
            nextSleepTime = 1000 * 60 * 5;
        }
        
        PushLogger.getInstance().log("will sleep " + nextSleepTime / 1000 + " seconds");
        service.startNewPush(nextSleepTime);
    }
}
