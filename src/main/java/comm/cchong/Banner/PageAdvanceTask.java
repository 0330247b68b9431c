/*
 * UI-thread part of each timer tick: moves the pager forward one page with animation, doing
 * nothing before an adapter is set.
 */
package comm.cchong.Banner;

final class PageAdvanceTask implements Runnable {
	private final BannerTimerTask task;

	PageAdvanceTask(BannerTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (this.task.banner.mBannerPager.getAdapter() != null) {
			// The modulo wraps the last page to 0: with 5 pages, page 4 goes to 0.
			int i = (1 + this.task.banner.mBannerPager.getCurrentItem())
					% this.task.banner.mBannerPager.getAdapter().getCount();
			this.task.banner.mBannerPager.setCurrentItem(i, true);
		}
	}
}
