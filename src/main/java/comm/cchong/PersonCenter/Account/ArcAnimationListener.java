/*
 * When a view gains focus, smoothly scrolls the login activity's scroll view so that view's top
 * edge is at the top; losing focus does nothing.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

final class ArcAnimationListener implements View.OnFocusChangeListener {
    final CChongLoginActivity40 activity;

	ArcAnimationListener(CChongLoginActivity40 activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasfocus) {
		if(hasfocus) {
			int top = view.getTop();
			activity.mScrollView.smoothScrollTo(0, top);
		}
	}
}
