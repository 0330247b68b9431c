/*
 * Authorization callbacks for ThirdPartyLoginActivity's Weibo login. The no-argument callback just
 * finishes the activity. The Bundle callback stores the parsed token in the static sAccessToken
 * and writes it through AccessTokenKeeper when the token's a() returns true. It then sends a
 * RegisterRequest for the prefixed uid, with the access token as password, "sina" and the user
 * name. WeiboLoginResponseHandler receives the reply. The error callback shows a toast with the
 * error message and finishes the activity.
 */
package comm.cchong.PersonCenter.Account;

import android.os.Bundle;

import comm.cchong.Common.Utility.SNSUtils.AccessTokenKeeper;
import comm.cchong.PersonCenter.api.RegisterRequest;

final class WeiboAuthListener implements com.sina.weibo.sdk.a.c_2 {
    final ThirdPartyLoginActivity activity;

    private WeiboAuthListener(ThirdPartyLoginActivity thirdpartyloginactivity)
    {
        activity = thirdpartyloginactivity;
    }

    /**
     * The byte argument is not read; it only selects this constructor, which WeiboLoginRunnable
     * calls with 0.
     */
    WeiboAuthListener(ThirdPartyLoginActivity thirdpartyloginactivity, byte byte0)
    {
        this(thirdpartyloginactivity);
    }

    public final void a()
    {
        activity.finish();
    }

    public final void a(Bundle bundle)
    {
        String uid;

        ThirdPartyLoginActivity.sAccessToken = com.sina.weibo.sdk.a.b_2.a(bundle);
        String s = bundle.getString("access_token");
        bundle.getString("expires_in");
        uid = bundle.getString("uid");
        String userName = bundle.getString("userName");
        if(ThirdPartyLoginActivity.sAccessToken.a())
            AccessTokenKeeper.writeAccessToken(activity, ThirdPartyLoginActivity.sAccessToken);

        // the account name is the Weibo uid with a "weibo" prefix
        uid = "weibo" + uid;
        try {
            WeiboLoginResponseHandler listener = new WeiboLoginResponseHandler(this, activity.getApplicationContext(), s);
            // The access token is passed both as the request's password and to
            // WeiboLoginResponseHandler, which stores it as the account password.
            RegisterRequest request = new RegisterRequest(uid, s, "sina", userName, listener);
            activity.getScheduler().sendOperation(request);
        } catch(Exception e) {
            // An exception while building or sending the request is only printed, and the activity
            // stays open.
            e.printStackTrace();
        }
    }

    public final void a(com.sina.weibo.sdk.f.c_2 exception)
    {
        activity.showToast((new StringBuilder("验证失败，请稍后重试 ")).append(exception.getMessage()).toString());
        activity.finish();
    }
}
