/*
 * Timer-thread tick from CCBanner.restartTimer; it posts a PageAdvanceTask to the UI thread and
 * skips the tick once the fragment is detached.
 */
package comm.cchong.Banner;

import java.util.TimerTask;

final class BannerTimerTask extends TimerTask {

	final CCBanner banner;

	BannerTimerTask(CCBanner banner) {
		this.banner = banner;
	}

	@Override
	public final void run() {
		if (this.banner.getActivity() != null)
			this.banner.getActivity().runOnUiThread(new PageAdvanceTask(this));
	}
}
