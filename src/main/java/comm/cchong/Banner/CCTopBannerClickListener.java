/*
 * Reports the first item of its list to the CCTopBanner on every click, whichever view was
 * clicked. The list must hold at least one item, or get(0) throws.
 */
package comm.cchong.Banner;

import android.view.View;

import java.util.ArrayList;

final class CCTopBannerClickListener implements View.OnClickListener {
	final CCTopBanner banner;
	final ArrayList<BannerItem> items;
	CCTopBannerClickListener(CCTopBanner banner, ArrayList<BannerItem> items) {
		this.banner = banner;
		this.items = items;
	}
	@Override
	public void onClick(View v) {
		this.banner.onBannerClicked(items.get(0));
	}
}
