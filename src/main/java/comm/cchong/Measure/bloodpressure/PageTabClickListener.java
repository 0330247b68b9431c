/*
 * Click listener for the measure screen's tabs. Each tab view carries its page index as an Integer
 * tag, and a tap moves the pager to that page.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;

final class PageTabClickListener
    implements View.OnClickListener
{
     final BloodPressureMeasureActivity activity;
	
    PageTabClickListener(BloodPressureMeasureActivity bloodpressuremeasureactivity)
    {
        super();
        activity = bloodpressuremeasureactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.mViewPager.setCurrentItem(((Integer)view.getTag()).intValue());
    }
}
