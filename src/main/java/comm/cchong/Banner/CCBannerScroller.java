/*
 * A Scroller tied to a CCBanner that runs every scroll it starts for one fixed length of time.
 */
package comm.cchong.Banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

final class CCBannerScroller extends Scroller {

	final CCBanner banner;
	
	public CCBannerScroller(CCBanner banner, Context context) {
		super(context);
		this.banner = banner;
	}

	private CCBannerScroller(CCBanner banner, Context context, Interpolator interpolator) {
		super(context, interpolator);
		this.banner = banner;
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The caller's duration is ignored: every scroll lasts 1000 ms.
		super.startScroll(startX, startY, dx, dy, 1000);
	}
}
