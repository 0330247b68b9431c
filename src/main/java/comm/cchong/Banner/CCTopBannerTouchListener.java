/*
 * Pauses the top banner's auto-advance while the user drags. It restarts the timer when the finger
 * lifts or the gesture is cancelled.
 */
package comm.cchong.Banner;

import android.view.MotionEvent;
import android.view.View;

final class CCTopBannerTouchListener implements View.OnTouchListener {
	final CCTopBanner banner;
	CCTopBannerTouchListener(CCTopBanner banner) {
		this.banner = banner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			banner.restartTimer();
			break;
		case MotionEvent.ACTION_MOVE:
			banner.stopTimer();
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the pager still gets the swipe.
		return false;
	}
}
