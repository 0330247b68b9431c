/*
 * Switches the pager to the page whose index is stored on the tapped tab view, so each tab's tag
 * must be an Integer page index.
 */
package comm.cchong.Measure.lungsbreathe;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final LungsBreatheMeasureActivity activity;

    TabClickListener(LungsBreatheMeasureActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.mViewPager.setCurrentItem((Integer) v.getTag());
    }
}
