/*
 * Posts an image value to a health program's personal info endpoint and parses the reply as a
 * UserAvatar. The program id fills the URL path and the image is the only post field. For example,
 * program 7 posts to /api/v4/health_program/7/personal_info/.
 */
package comm.cchong.BloodAssistant.request;

import android.content.Context;

import comm.cchong.BloodAssistant.program.UserAvatar;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.PostRequest;

public final class ProgramPersonalInfoRequest extends PostRequest {
   private ProgramPersonalInfoParams mParams;

   public ProgramPersonalInfoRequest(ProgramPersonalInfoParams params,
         OperationCallback callback) {
      super(callback);
      this.mParams = params;
   }

   public final String buildUrlQuery() {
      return String.format("/api/v4/health_program/%s/personal_info/",
            new Object[] { Integer.valueOf(this.mParams.mProgramId) });
   }

   protected final String[] getPostData() {
      return new String[] { "image", this.mParams.mImage };
   }

   protected final RequestResult parseResponseString(Context ctx, String result) {
      return new RequestResult(new UserAvatar().fromJSONString(result));
   }
}
