/*
 * Keeps the top banner's endless paging in step. Once scrolling stops it snaps off the padding
 * pages, and it moves the dot indicator to the real page.
 */
package comm.cchong.Banner;

import android.support.v4.view.ViewPager;

final class CCTopBannerPageListener implements ViewPager.OnPageChangeListener {
	final CCTopBanner banner;
	final CCTopBannerPagerAdapter adapter;
	CCTopBannerPageListener(CCTopBanner banner, CCTopBannerPagerAdapter adapter) {
		this.banner = banner;
		this.adapter = adapter;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// The jump is made without animation, and only after the scroll settles, so the switch
			// from a padding copy to its real page is not seen.
			banner.mBannerPager.setCurrentItem(getCurrentRealPosition(), false);
		}
	}

	@Override
	public void onPageScrolled(int position, float value, int distance) {}

	@Override
	public void onPageSelected(int position) {
		// Dots are zero-based while real pages start at 1, hence the minus one.
		banner.mBannerDotView.setPosition(getCurrentRealPosition() - 1);
	}

	// Maps the padding pages at both ends onto the real page they duplicate.
	private int getCurrentRealPosition() {
		final int position = banner.mBannerPager.getCurrentItem();
		// With 3 real pages (count 5): position 0 maps to 3, position 4 maps to 1, and positions 1
		// to 3 are kept.
		if (position == 0)
			return adapter.getRealCount();
		else if (position == adapter.getCount() - 1)
			return 1;
		return position;
	}

}
