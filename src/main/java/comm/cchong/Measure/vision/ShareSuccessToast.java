/*
 * Runnable that shows the share_success string through the activity it reaches via the callback it
 * holds.
 */
package comm.cchong.Measure.vision;

import comm.cchong.BreathRatePro.R;

final class ShareSuccessToast implements Runnable {
	ShareCallbackImpl2 outer ;
	ShareSuccessToast(ShareCallbackImpl2 o){
		outer = o;	}
	@Override
	public void run() {
		outer.activity.showToast(outer.activity.getString(R.string.share_success));
	}

}
