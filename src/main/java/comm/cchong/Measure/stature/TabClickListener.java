/*
 * Moves the pager to the clicked tab, whose Integer tag holds its page index; the pager then calls
 * onPageSelected to restyle the tabs.
 */
package comm.cchong.Measure.stature;

import android.view.View;

final class TabClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        owner.mViewPager.setCurrentItem((Integer) v.getTag());
    }

	TabClickListener(StatureMeasureActivity activity) {
		owner = activity;
	}

	final StatureMeasureActivity owner;
}
