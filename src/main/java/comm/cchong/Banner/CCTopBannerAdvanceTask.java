/*
 * Moves the top banner pager forward one page with animation; CCTopBannerTimerTask runs it on the
 * UI thread.
 */
package comm.cchong.Banner;

final class CCTopBannerAdvanceTask implements Runnable {
	final CCTopBannerTimerTask task;
	CCTopBannerAdvanceTask(CCTopBannerTimerTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		if (task.banner.mBannerPager.getAdapter() != null) {
			final int currentItem = task.banner.mBannerPager.getCurrentItem();
			// Wraps to page 0 after the last page: with 5 pages, item 4 becomes (4 + 1) % 5 = 0.
			// Nothing happens until an adapter is set.
			final int nextItem = (currentItem + 1) % task.banner.mBannerPager.getAdapter().getCount();
			task.banner.mBannerPager.setCurrentItem(nextItem, true);
		}
	}
}
