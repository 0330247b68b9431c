/*
 * Click handler on the register screen that starts login through the static
 * LoginActivity40_V2.gotoLoginByWeChat. It then records the click with UsageUploader under the
 * event name RegisterActivity_loginby_wechat.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.Common.Utility.UsageUploader;

final class WeChatLoginListener implements View.OnClickListener {
    final RegisterActivity40 activity;

    WeChatLoginListener(RegisterActivity40 registeractivity40)
    {
        activity = registeractivity40;
    }

    public final void onClick(View view)
    {
        LoginActivity40_V2.gotoLoginByWeChat(activity);
        UsageUploader.uploadUsageInfo(activity, "RegisterActivity_loginby_wechat");
    }
}
