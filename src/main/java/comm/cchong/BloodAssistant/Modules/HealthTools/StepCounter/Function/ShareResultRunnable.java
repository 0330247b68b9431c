/*
 * Shows the Weibo failure message as a toast, or the generic share-failed text when the message is
 * null or empty.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareResultRunnable implements Runnable {
	final ShareWeiboCallback owner;
	final String message;
  
	ShareResultRunnable(ShareWeiboCallback owner, String message) {
		super();
		this.owner = owner;
		this.message = message;
	}
  
	public final void run() {
		if (TextUtils.isEmpty(message)) {
			owner.fragment.showToast(owner.fragment.getString(R.string.share_failed));
		} else {
			owner.fragment.showToast(message);
		}
	}
}
