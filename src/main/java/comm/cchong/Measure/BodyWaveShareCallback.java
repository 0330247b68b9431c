/*
 * Receives Weibo share outcomes for the result screen and reposts each one to the UI thread, where
 * a runnable shows either the success toast or the failure tip.
 */
package comm.cchong.Measure;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

class BodyWaveShareCallback implements WeiboShareCallback {
    final BodyWaveResultActivity activity;

    BodyWaveShareCallback(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeiboShareOK() {
        this.activity.runOnUiThread(new BodyWaveShareSuccessRunnable(this));
    }

    @Override
    public void onWeiboShareFailed(String tip) {
        this.activity.runOnUiThread(new BodyWaveShareFailureRunnable(this, tip));
    }
}
