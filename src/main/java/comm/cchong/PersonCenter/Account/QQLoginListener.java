/*
 * Click handler that calls RegisterActivity40.gotoLoginByTencent, then records the click with
 * UsageUploader under the event name RegisterActivity_loginby_qq.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.Common.Utility.UsageUploader;

final class QQLoginListener implements View.OnClickListener {
    final RegisterActivity40 activity;

    QQLoginListener(RegisterActivity40 registeractivity40)
    {
        activity = registeractivity40;
    }

    public final void onClick(View view)
    {
        activity.gotoLoginByTencent();
        UsageUploader.uploadUsageInfo(activity, "RegisterActivity_loginby_qq");
    }
}
