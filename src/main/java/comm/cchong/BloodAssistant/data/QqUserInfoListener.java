/*
 * Saves the nickname and avatar URL from a QQ user-info response into QqUserInfoCache for one
 * openid.
 */
package comm.cchong.BloodAssistant.data;

import org.json.JSONException;
import org.json.JSONObject;

import comm.cchong.Common.Utility.StringUtils;

final class QqUserInfoListener extends QqApiListener {

    final String openId;
    
    QqUserInfoListener(String openid) {
        super();
        this.openId = openid;
    }
    
    @Override
    protected final void doComplete(JSONObject jobject) {
        try {
            // getString throws if a key is missing, which skips saving entirely.
            String nickname = jobject.getString("nickname");
            
            String figureUrl = jobject.getString("figureurl_qq_2");
            // Avatar fallback order: figureurl_qq_2, then figureurl_2, then figureurl; an empty
            // value moves on to the next key.
            if (StringUtils.isEmpty(figureUrl)) {
                figureUrl = jobject.getString("figureurl_2");
            }
            if (StringUtils.isEmpty(figureUrl)) {
                figureUrl = jobject.getString("figureurl");
            }
            QqUserInfoCache.saveUserInfoByOpenId(this.openId, nickname, figureUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
