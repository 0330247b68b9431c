/*
 * Builds a quick-registration API request whose response is read as RegisterInfo and passed to the
 * callback.
 */
package comm.cchong.BloodAssistant.request;

import comm.cchong.BloodAssistant.message.RegisterInfo;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GenericRequest;

import java.net.URLEncoder;

public final class QuickRegisterRequest extends GenericRequest {
   public QuickRegisterRequest(String phone, String pwd,
         OperationCallback callback) {
      // The phone fills the path unencoded, while the password is URL-encoded into the number
      // query parameter.
      super(String.format("/api/v4/register/quick/%s/?number=%s", new Object[] {
            phone, URLEncoder.encode(pwd) }), RegisterInfo.class, callback);
   }
}
