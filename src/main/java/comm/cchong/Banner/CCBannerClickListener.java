/*
 * Forwards a click on one banner page to its CCBanner. It passes the item at that page's index in
 * the adapter's padded list, so a wrap-around copy reports the same item as the page it
 * duplicates.
 */
package comm.cchong.Banner;

import android.view.View;

final class CCBannerClickListener implements View.OnClickListener {
	final CCBannerPagerAdapter adapter;
	final int position;
	CCBannerClickListener(CCBannerPagerAdapter adapter, int pos) {
		this.adapter = adapter;
		this.position = pos;
	}
	@Override
	public void onClick(View v) {
		adapter.banner.onBannerClicked(adapter.items.get(this.position));
	}
}
