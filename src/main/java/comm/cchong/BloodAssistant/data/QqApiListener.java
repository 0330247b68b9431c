/*
 * Base listener for QQ SDK calls: onComplete casts the response to a JSONObject for doComplete,
 * and every outcome clears QqUserInfoCache.sContext.
 */
package comm.cchong.BloodAssistant.data;

import org.json.JSONObject;

public class QqApiListener implements com.tencent.tauth.b_2 {
    
    /**
     * Empty by default; subclasses override it to handle the result.
     */
    protected void doComplete(JSONObject jobject) {
        ; // for override
    }
    
    @Override
    public void onCancel() {
        QqUserInfoCache.sContext = null; // clr
    }

    @Override
    public void onComplete(Object response) {
        // response must be a JSONObject, or the cast throws before sContext is cleared.
        JSONObject jobject = (JSONObject)response;
        this.doComplete(jobject);
        QqUserInfoCache.sContext = null; // clr
    }

    @Override
    public void onError(com.tencent.tauth.d error) {
        QqUserInfoCache.sContext = null; // clr
    }
}
