/*
 * Fires on the Timer's thread and hands the page advance to the activity's UI thread. It does
 * nothing once the banner has no activity.
 */
package comm.cchong.Banner;

import java.util.TimerTask;

final class CCTopBannerTimerTask extends TimerTask {

	final CCTopBanner banner;
	CCTopBannerTimerTask(CCTopBanner banner) {
		this.banner = banner;
	}
	
	@Override
	public void run() {
		if (banner.getActivity() != null)
			banner.getActivity().runOnUiThread(new CCTopBannerAdvanceTask(this));
	}
}
