/*
 * Runs on the UI thread to show a Weibo share failure: the given message when present, otherwise
 * the generic share-failed text.
 */
package comm.cchong.BBS.News;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareResultToast implements Runnable {
	final String message;
	final WeiboShareCallback owner;

	ShareResultToast(WeiboShareCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		if (TextUtils.isEmpty(this.message)) {
			this.owner.fragment.showToast(this.owner.fragment.getString(R.string.share_failed));
			return;
		}
		this.owner.fragment.showToast(this.message);
	}
}
