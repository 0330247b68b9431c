/*
 * Smoothly scrolls the login activity's scroll view down by a fixed pixel distance.
 * MoreLoginToggleListener posts it after revealing the extra login panel.
 */
package comm.cchong.PersonCenter.Account;

final class SmoothScrollRunnable implements Runnable {
	SmoothScrollRunnable(MoreLoginToggleListener morelogintogglelistener, int i) {
		parent = morelogintogglelistener;
		distance = i;
	}

	final MoreLoginToggleListener parent;
	final int distance;

	@Override
	public final void run() {
		parent.activity.mScrollView.smoothScrollBy(0, distance);
	}
}
