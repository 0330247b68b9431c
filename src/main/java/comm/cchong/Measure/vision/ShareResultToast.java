/*
 * Runnable that shows the failure text reported by a share callback, run on the UI thread.
 */
package comm.cchong.Measure.vision;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareResultToast implements Runnable {
	ShareCallbackImpl2 outer;
	String text;
	ShareResultToast(ShareCallbackImpl2 o, String t){
		outer = o; text = t;
	}
	@Override
	public void run() {
		// Null or empty text falls back to the share_failed string.
		if (TextUtils.isEmpty(text)) {
			outer.activity.showToast(outer.activity.getString(R.string.share_failed));
		} else {
			outer.activity.showToast(text);
		}
	}

}
