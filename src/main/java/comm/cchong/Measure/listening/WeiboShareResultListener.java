/*
 * Receives the Weibo share outcome and hands it to the UI thread. A failure posts
 * WeiboShareFailedRunnable with the message; a success posts WeiboShareOkRunnable. runOnUiThread
 * runs the task at once when already on the UI thread and queues it otherwise.
 */
package comm.cchong.Measure.listening;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class WeiboShareResultListener implements WeiboShareCallback {
    WeiboShareResultListener(final ListenMeasureResultActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onWeiboShareFailed(String message) 
    {
        this.activity.runOnUiThread(new WeiboShareFailedRunnable(this, message));
    }
    
    @Override
    public final void onWeiboShareOK() {
        this.activity.runOnUiThread(new WeiboShareOkRunnable(this));
    }
    
    final ListenMeasureResultActivity activity;
}
