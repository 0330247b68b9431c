/*
 * Shows the share-success toast on the owner callback's fragment.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import comm.cchong.BreathRatePro.R;

final class ShareSuccessRunnable implements Runnable {
	final ShareWeiboCallback owner;
  
	ShareSuccessRunnable(final ShareWeiboCallback owner) {
		super();
		this.owner = owner;
	}
  
	public final void run() {
		owner.fragment.showToast(owner.fragment.getString(R.string.share_success));
	}
}
