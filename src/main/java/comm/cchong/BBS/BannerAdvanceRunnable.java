/*
 * Moves the fragment's banner pager forward one page with animation and wraps back to the first
 * page after the last one. For example, item 4 with a count of 5 gives 5 % 5 = 0. Nothing happens
 * while the pager has no adapter.
 */
package comm.cchong.BBS;

final class BannerAdvanceRunnable implements Runnable {
    final BannerAutoScrollTask task;

    BannerAdvanceRunnable(BannerAutoScrollTask bannerautoscrolltask) {
        task = bannerautoscrolltask;
    }

    @Override
    public final void run() {
        if (task.fragment.mBannerPager.getAdapter() != null) {
            int i = 1 + task.fragment.mBannerPager.getCurrentItem();
            int j = task.fragment.mBannerPager.getAdapter().getCount();
            i %= j;
            task.fragment.mBannerPager.setCurrentItem(i, true);
        }
    }
}
