/*
 * Switches the pager to the page whose index is stored as the clicked tab view's tag; that tag
 * must be an Integer.
 */
package comm.cchong.Measure.breatheRate;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final BreathRateMeasureActivity activity;

    TabClickListener(BreathRateMeasureActivity breathRateMeasureActivity) {
        this.activity = breathRateMeasureActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.mViewPager.setCurrentItem(((Integer) v.getTag()).intValue());
    }
}
