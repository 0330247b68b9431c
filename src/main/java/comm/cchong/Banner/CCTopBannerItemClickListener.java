/*
 * Reports the item at a page's index in the padded list of a CCTopBannerPagerAdapter to its
 * CCTopBanner. A wrap-around copy therefore yields the same item as its real page.
 */
package comm.cchong.Banner;

import android.view.View;

final class CCTopBannerItemClickListener implements View.OnClickListener {
	final CCTopBannerPagerAdapter adapter;
	final int position;
	CCTopBannerItemClickListener(CCTopBannerPagerAdapter adapter, int pos) {
		this.adapter = adapter;
		this.position = pos;
	}
	@Override
	public void onClick(View v) {
		adapter.banner.onBannerClicked(adapter.items.get(this.position));
	}
}
