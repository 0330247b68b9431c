/*
 * Starts Weibo single sign-on when ThirdPartyLoginActivity.mAccountType is 1, and does nothing for
 * other types. It stores a new a_2, built from the app key, a redirect address and a
 * comma-separated permission list, in mWeibo. A handler built on it goes in mSsoHandler, and that
 * handler is given a WeiboAuthListener. Any exception during this setup is swallowed.
 */
package comm.cchong.PersonCenter.Account;

final class WeiboLoginRunnable implements Runnable {
    final ThirdPartyLoginActivity activity;

    WeiboLoginRunnable(ThirdPartyLoginActivity thirdpartyloginactivity)
    {
        activity = thirdpartyloginactivity;
    }

    public final void run()
    {
        if(activity.mAccountType == 1)
            try
            {
                activity.mWeibo = new com.sina.weibo.sdk.a.a_2(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                activity.mSsoHandler = new com.sina.weibo.sdk.a.a.a_2(activity, activity.mWeibo);
                // When the handler's a() check returns false, the user is told no Weibo client is
                // installed and the activity is finished.
                if(!activity.mSsoHandler.a())
                {
                    activity.showToast("未安装微博客户端");
                    activity.finish();
                }
                activity.mSsoHandler.a(new WeiboAuthListener(activity, (byte)0));
            }
            catch(Exception exception)
            {
            }
    }
}
