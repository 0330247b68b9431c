/*
 * Fetches the health program push messages with a GET and parses the JSON array into a list of
 * HealthPlan objects.
 */
package comm.cchong.BloodAssistant.request;

import android.content.Context;

import comm.cchong.BloodAssistant.program.HealthPlan;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class PushMessagesRequest extends GetRequest {
   public PushMessagesRequest(OperationCallback callback) {
      super(callback);
   }

   public final String buildUrlQuery() {
      return "/api/v4/health_program/push_messages/";
   }

   public final G7HttpMethod getMethod() {
      return G7HttpMethod.GET;
   }

   protected final RequestResult parseResponseString(Context ctx, String result) {
      List<HealthPlan> dataList = new ArrayList<HealthPlan>();
      try {
         JSONArray data = new JSONArray(result);
         for (int i = 0; i < data.length(); i++) {
            HealthPlan dp = new HealthPlan();
            // The value returned by fromJSONObject replaces the new instance and is cast back to
            // HealthPlan.
            dp = (HealthPlan) dp.fromJSONObject(data.getJSONObject(i));
            dataList.add(dp);
         }
      } catch (Exception e) {
         // On any parse error the loop stops and the items parsed so far are returned; a response
         // that is not an array gives an empty list.
         e.printStackTrace();
      }
      return new RequestResult(dataList);
   }
}
