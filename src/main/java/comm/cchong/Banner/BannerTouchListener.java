/*
 * Pauses auto-scroll while the user drags the banner, and restarts it when the finger lifts or the
 * gesture is cancelled.
 */
package comm.cchong.Banner;

import android.view.MotionEvent;
import android.view.View;

final class BannerTouchListener implements View.OnTouchListener {

	private final CCBanner banner;

	BannerTouchListener(CCBanner banner) {
		this.banner = banner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {

		switch (e.getAction()) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			this.banner.restartTimer();
			break;
		case MotionEvent.ACTION_MOVE:
			this.banner.stopTimer();
			break;
		}

		// Returning false leaves the event to the ViewPager, so swiping keeps working.
		return false;
	}
}
