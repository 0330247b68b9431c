/*
 * Receives Weibo share outcomes for BloodPressureResultActivity. It wraps each outcome in a
 * runnable passed to runOnUiThread, so the toast is shown from the UI thread whichever thread
 * reports the result.
 */
package comm.cchong.Measure.bloodpressure;

final class WeiboShareListener2
    implements comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback {

    final BloodPressureResultActivity activity;

    WeiboShareListener2(BloodPressureResultActivity bloodpressureresultactivity) {
        super();
        activity = bloodpressureresultactivity;
    }

    @Override
    public final void onWeiboShareOK() {
        activity.runOnUiThread(new ShareSuccessRunnable(this));
    }

    @Override
    public final void onWeiboShareFailed(String s) {
        activity.runOnUiThread(new ShareFailedRunnable(this, s));
    }
}
