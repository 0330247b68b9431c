/*
 * Keeps the post screen's emoji pager, its page dots and its current emoji page index in step as
 * pages are selected, and bounces off the padding pages at both ends.
 */
package comm.cchong.BBS;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import comm.cchong.BreathRatePro.R;

final class FacePageChangeListener implements ViewPager.OnPageChangeListener {

    final BBSStartPostActivity activity;

    FacePageChangeListener(BBSStartPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 0 is padding, so emoji page indexes run one behind pager positions.
        activity.current = position - 1;
        activity.draw_Point(position);
        // The first and last pages are padding pages; step back onto a real page
        if ((position == -1 + activity.pointViews.size()) || (position == 0)) {
            // Example: with 5 dots, selecting 0 jumps to 1 and selecting 4 jumps to 3,
            // highlighting that dot; the jump selects the real page and runs this method again.
            if (position == 0) {
                activity.vp_face.setCurrentItem(position + 1);
                ((ImageView) activity.pointViews.get(1)).setBackgroundResource(R.drawable.d2);
            } else {
                activity.vp_face.setCurrentItem(position - 1);
                ((ImageView) activity.pointViews.get(position - 1)).setBackgroundResource(R.drawable.d2);
            }
        }
    }
}
