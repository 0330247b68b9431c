/*
 * Keeps the banner pager looping and the dot indicator in step as pages change.
 */
package comm.cchong.BBS;

import android.support.v4.view.ViewPager;

final class BannerPageChangeListener implements
		ViewPager.OnPageChangeListener {
	final BBSHomeListFragment fragment;
	final BannerPagerAdapter adapter;

	BannerPageChangeListener(BBSHomeListFragment fragment1,
			BannerPagerAdapter bannerpageradapter) {
		fragment = fragment1;
		adapter = bannerpageradapter;
	}

	/**
	 * Maps the edge items to the other end. For example, with getCount() 5 and getRealCount() 3,
	 * item 0 becomes 3, item 4 becomes 1, and items 1 to 3 stay as they are.
	 */
	private int getLoopPosition() {
		int i = fragment.mBannerPager.getCurrentItem();
		if (i == 0)
			i = adapter.getRealCount();
		else if (i == -1 + adapter.getCount())
			i = 1;
		return i;
	}

	@Override
	public final void onPageScrollStateChanged(int i) {
		// State 0 is the idle state: once a scroll settles on an edge item, it jumps without
		// animation to the mapped item.
		if (i == 0)
			fragment.mBannerPager.setCurrentItem(getLoopPosition(), false);
	}

	@Override
	public final void onPageScrolled(int i, float f, int j) {
	}

	@Override
	public final void onPageSelected(int i) {
		// Dots are zero-based while mapped items start at 1, so item 1 lights dot 0.
		fragment.mBannerDotView.setPosition(-1 + getLoopPosition());
	}
}
