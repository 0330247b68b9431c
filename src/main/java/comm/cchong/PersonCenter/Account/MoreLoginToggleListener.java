/*
 * Toggles the extra login panel on CChongLoginActivity40. A visible panel is hidden. A hidden or
 * invisible panel is shown, and the scroll view is then moved down by more_login_height.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.BreathRatePro.R;

final class MoreLoginToggleListener implements View.OnClickListener {
	MoreLoginToggleListener(CChongLoginActivity40 cchonglogin_activity) {
		activity = cchonglogin_activity;
	}

	final CChongLoginActivity40 activity;

	@Override
	public final void onClick(View view) {
		if (activity.mMoreLoginLayout.getVisibility() == View.VISIBLE) {
			activity.mMoreLoginLayout.setVisibility(View.GONE);
		} else {
			activity.mMoreLoginLayout.setVisibility(View.VISIBLE);
			int height = (int) activity.getResources()
					.getDimension(R.dimen.more_login_height);
			// The scroll is posted rather than run at once, so it happens after the newly visible
			// panel has been laid out and adds to the scrollable height.
			activity.mScrollView.post(new SmoothScrollRunnable(this, height));
		}
	}
}
