/*
 * Caches QQ nicknames and avatar URLs per openid in a JSON object saved in the data file
 * qq_user_info.db. getQQUserInfo stores the context in sContext and starts an SDK request only
 * when no usable cached entry exists. QqUserInfoListener then saves the result, and the listener
 * clears sContext when the call ends.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;

import java.io.File;

import org.json.JSONObject;

import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Common.Utility.StringUtils;

/**
 * QQ 用户信息缓存
 */
public final class QqUserInfoCache {
    
    public static Context sContext = null;
    
    public static void getQQUserInfo(String openid, com.tencent.tauth.c_2 userAuth, Context ctx) {
        try {
            sContext = ctx;
            // An entry counts as cached only if it has a non-empty figure_url; otherwise the SDK
            // is queried again.
            if (QqUserInfoCache.getUserInfoByOpenId(openid) == null) {
                com.tencent.connect.a_2 info = new com.tencent.connect.a_2(userAuth.c());
                info.a(new QqUserInfoListener(openid));
            } // else 直接从缓存里面拿
        } catch (Exception ex) {
            // Any exception is swallowed, so no request is made and no error reaches the caller.
            ;
        }
    }

    public static JSONObject getUserInfoByOpenId(String openid) {
        try {
            String info = FileUtil.getStringFromFile(FileUtil.getDataFile("qq_user_info.db"));
            JSONObject jobject = StringUtils.isEmpty(info) ? new JSONObject() : new JSONObject(info);
                    
            // A missing openid key throws, and the catch below turns that into null.
            JSONObject val = (JSONObject) jobject.get(openid);
            if (val != null && !StringUtils.isEmpty((String) val.get("figure_url"))) {
                return val;
            }
        } catch (Exception ex) {
            ;
        }
        return null;
    }
    
    public static void saveUserInfoByOpenId(String openid, String nickname, String figureUrl) {
        try {
            File dataFile = FileUtil.getDataFile("qq_user_info.db");
            String info = FileUtil.getStringFromFile(dataFile);
            
            JSONObject jobject;
            // An unreadable file is replaced by a fresh object, so saving then keeps only this
            // entry.
            try {
                jobject = StringUtils.isEmpty(info) ? new JSONObject() : new JSONObject(info);
            } catch (Exception ex) {
                jobject = new JSONObject();
            }
            
            JSONObject val = new JSONObject();
            val.put("nickname", nickname);
            val.put("figure_url", figureUrl);
            
            // Overwrites any previous entry for this openid and rewrites the whole file.
            jobject.put(openid, val);
            FileUtil.saveStringToFile(dataFile, jobject.toString());
        }
        catch (Exception ex) {
            // 出错不影响执行
        }
    }
}
