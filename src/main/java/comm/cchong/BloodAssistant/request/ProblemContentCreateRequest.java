/*
 * Posts a patient's new message to an existing problem and returns a ProblemContentCreateResult.
 * The constructor serializes the message pieces, with optional patient details, into a single
 * content string, which is the only post field. The JSON reply supplies the new content id, the
 * user's balance and an optional limit message.
 */
package comm.cchong.BloodAssistant.request;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.PostContentBuilder;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProblemContentCreateRequest extends ApiRequest {
   private String problemId;
   private String postContent;

   public ProblemContentCreateRequest(String problemId,
                                      ArrayList<ChatMessage> contentPieces, PatientInfo info,
                                      OperationCallback callback) {
      super(callback);
      this.problemId = problemId;
      this.postContent = PostContentBuilder.generatePostContent(
            contentPieces, info);
   }

   public ProblemContentCreateRequest(String problemId,
                                      ArrayList<ChatMessage> contentPieces, OperationCallback callback) {
      // The two-argument form sends no patient details.
      this(problemId, contentPieces, null, callback);
   }

   public final String buildUrlQuery() {
      // The problem id fills the path; for example, id "5" gives
      // /api/v4/problem/5/content/patient_create/.
      return String.format("/api/v4/problem/%s/content/patient_create/",
            new Object[] { this.problemId });
   }

   public final G7HttpMethod getMethod() {
      return G7HttpMethod.POST;
   }

   protected final String[] getPostData() {
      return new String[] { "content", this.postContent };
   }

   protected final RequestResult parseResponseString(Context ctx, String response) {
      RequestResult result = null;
      try {
         ProblemContentCreateResult contentResult = new ProblemContentCreateResult();
         JSONObject res = new JSONObject(response);
         // optInt returns 0 for a missing or non-numeric key, so in that case the result's -1
         // defaults are replaced by 0.
         contentResult.contentId = res.optInt("content_id");
         contentResult.userBalance = res.optInt("user_balance");

         // The limit message is copied only when the key is present; otherwise the empty default
         // stays.
         if (res.has("exceed_limit_string")) {
            contentResult.exceed_limit_string = res
                  .getString("exceed_limit_string");
         }
         result = new RequestResult(contentResult);
      } catch (JSONException e) {
         // On malformed JSON the result stays null, so the caller receives null instead of a
         // RequestResult.
         e.printStackTrace();
      }
      return result;
   }
}
