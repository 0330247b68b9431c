/*
 * A Scroller tied to a CCTopBanner that gives every scroll one fixed duration, whatever length is
 * requested.
 */
package comm.cchong.Banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

final class CCTopBannerScroller extends Scroller {

	final CCTopBanner banner;
	
	public CCTopBannerScroller(CCTopBanner banner, Context context) {
		super(context);
		this.banner = banner;
	}

	private CCTopBannerScroller(CCTopBanner banner, Context context, Interpolator interpolator) {
		super(context, interpolator);
		this.banner = banner;
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The duration argument is dropped, so each scroll runs for 1000 ms.
		super.startScroll(startX, startY, dx, dy, 1000);
	}
}
