/*
 * Share-result callback that posts a failure or success toast runnable through runOnUiThread, so
 * the toast is shown on the UI thread whichever thread delivers the callback.
 */
package comm.cchong.Measure.vision;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class ShareCallbackImpl2 implements WeiboShareCallback {
	VisionSemangResultActivity activity;
	ShareCallbackImpl2(VisionSemangResultActivity a){
		activity = a;
	}

	@Override
	public void onWeiboShareFailed(String resultText) {
		activity.runOnUiThread(new ShareResultToast(this, resultText));
	}

	@Override
	public void onWeiboShareOK() {
		activity.runOnUiThread(new ShareSuccessToast(this));
	}

}
