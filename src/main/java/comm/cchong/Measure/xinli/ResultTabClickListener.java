/*
 * Moves the activity's pager to the page whose index is stored as an Integer tag on the clicked
 * view.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

final class ResultTabClickListener implements android.view.View.OnClickListener
{
	final XinliMeasureActivity activity;
	ResultTabClickListener(XinliMeasureActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.mViewPager.setCurrentItem(((Integer) v.getTag()).intValue());
	}
}
