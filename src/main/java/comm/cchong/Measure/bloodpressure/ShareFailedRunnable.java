/*
 * Shows the share-failure toast on the result activity, and WeiboShareListener2 runs it through
 * runOnUiThread. A null or empty message falls back to the generic share_failed text. Otherwise
 * the given message is shown.
 */
package comm.cchong.Measure.bloodpressure;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareFailedRunnable
    implements Runnable {
    final String message;
    final WeiboShareListener2 owner;

    ShareFailedRunnable(WeiboShareListener2 weibosharelistener2, String s) 
    {
        super();
        owner = weibosharelistener2;
        message = s;
    }

    @Override
    public final void run() {
        if (TextUtils.isEmpty(message))
            owner.activity.showToast(owner.activity.getString(R.string.share_failed));
        else
            owner.activity.showToast(message);
    }
}
