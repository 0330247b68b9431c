/*
 * Makes the banner pager loop by moving it off its edge pages once a scroll settles, and keeps the
 * dot indicator in step.
 */
package comm.cchong.Banner;

import android.support.v4.view.ViewPager;

final class BannerPageListener implements ViewPager.OnPageChangeListener {

	private final CCBanner banner;
	private final CCBannerPagerAdapter adapter;

	BannerPageListener(CCBanner banner, CCBannerPagerAdapter adapter) {
		this.banner = banner;
		this.adapter = adapter;
	}

	/**
	 * Page 0 maps to getRealCount() and the last page to 1. With getCount 5 and getRealCount 3,
	 * page 0 becomes 3, page 4 becomes 1, and pages 1 to 3 stay.
	 */
	private int getLoopIndex() {
		int index = this.banner.mBannerPager.getCurrentItem();
		if (index == 0)
			index = this.adapter.getRealCount();
		else if (index == this.adapter.getCount() - 1)
			index = 1;
		return index;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		// State 0 is idle, so the jump without animation happens only after the swipe has settled.
		if (state == 0) {
			this.banner.mBannerPager.setCurrentItem(getLoopIndex(), false);
		}

	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public final void onPageSelected(int curIndex) {
		// Dots count from 0 while mapped pages start at 1, so page 1 lights dot 0.
		this.banner.mBannerDotView.setPosition(getLoopIndex() - 1);
	}
}
