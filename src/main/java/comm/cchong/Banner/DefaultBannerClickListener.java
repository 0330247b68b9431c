/*
 * Tap handler for the static single-image banner; it passes the first BannerItem to
 * CCBanner.onBannerClicked, which starts that item's Intent if any.
 */
package comm.cchong.Banner;

import android.view.View;

import java.util.ArrayList;

final class DefaultBannerClickListener implements View.OnClickListener {

	private final CCBanner banner;
	private final ArrayList<BannerItem> list;

	DefaultBannerClickListener(CCBanner banner, ArrayList list) {
		this.banner = banner;
		this.list = list;
	}

	@Override
	public final void onClick(View view) {
		this.banner.onBannerClicked((BannerItem) this.list.get(0));
	}
}
