/*
 * Timer task that, on each tick, posts a banner-advance step to the activity's UI thread. The
 * pager is only changed there, and the tick is skipped when the fragment has no activity.
 */
package comm.cchong.BBS;

import java.util.TimerTask;

final class BannerAutoScrollTask extends TimerTask {
	final BBSHomeListFragment fragment;

	BannerAutoScrollTask(BBSHomeListFragment fragment1) {
		super();
		fragment = fragment1;
	}

	@Override
	public final void run() {
		if (fragment.getActivity() != null) {
			fragment.getActivity()
					.runOnUiThread(new BannerAdvanceRunnable(this));
		}
	}
}
