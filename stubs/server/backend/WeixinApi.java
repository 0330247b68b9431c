// Part of the stand-in for WeChat's sign-in API (https://api.weixin.qq.com): sns/oauth2/access_token swaps the
// code WeChat handed the app for a token of the account that approved the sign-in (data.json "weixin.accounts":
// each WeChat user with the code its approval gives); a code WeChat never handed out is refused (errcode 40029).
// sns/userinfo answers the token's account; an unknown token is refused (errcode 40001). Table "weixin_tokens".
package backend;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import backend.BackendServer.Call;

final class WeixinApi implements BackendServer.Handler {
    private final BackendServer server;

    private WeixinApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        WeixinApi api = new WeixinApi(server);
        server.on("/sns/oauth2/access_token", null, api);
        server.on("/sns/userinfo", null, api);
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        if (call.path.equals("/sns/userinfo")) {
            JSONObject token = server.store().find("weixin_tokens", "access_token", call.get("access_token"));
            JSONObject account = token == null ? null : account("openid", call.get("openid"));
            if (account == null || !token.getString("openid").equals(call.get("openid"))) {
                return BackendServer.json("errcode", 40001, "errmsg", "invalid credential");
            }
            return BackendServer.json("openid", account.getString("openid"), "nickname", account.getString("nickname"),
                    "sex", account.optInt("sex"), "headimgurl", account.optString("headimgurl"),
                    "privilege", new JSONArray(), "unionid", account.getString("unionid"));
        }
        JSONObject account = account("code", call.get("code"));
        if (account == null || !"authorization_code".equals(call.get("grant_type"))) {
            return BackendServer.json("errcode", 40029, "errmsg", "invalid code");
        }
        JSONObject token = server.store().add("weixin_tokens", BackendServer.json("access_token",
                UUID.randomUUID().toString(), "openid", account.getString("openid")));
        return BackendServer.json("access_token", token.getString("access_token"), "expires_in", 7200,
                "refresh_token", UUID.randomUUID().toString(), "openid", account.getString("openid"),
                "scope", "snsapi_userinfo", "unionid", account.getString("unionid"));
    }

    /** The WeChat account whose key holds the value, or null. */
    private JSONObject account(String key, String value) throws Exception {
        JSONArray accounts = server.data().getJSONObject("weixin").getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (!value.isEmpty() && value.equals(accounts.getJSONObject(i).optString(key))) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }
}
