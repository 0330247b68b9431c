/*
 * Keeps the rotating pager's indicator in step with swipes: each newly selected page moves the
 * current dot and reschedules the next automatic rotation, while scroll events are ignored.
 */
package comm.cchong.Common.View;

import android.support.v4.view.ViewPager;

final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
	final RotatableImagesPager pager;
	
	PagerPageChangeListener(RotatableImagesPager pager)
	{
		super();
		this.pager = pager;
	}
	public final void onPageScrollStateChanged(int arg0)
	{
		// ignore
	}

	public final void onPageScrolled(int arg0, float arg1, int arg2)
	{
		// ignore
	}

	public final void onPageSelected(int arg0)
	{
		this.pager.setCurDot(arg0);
		pager.scheduleNextRotate();
	}


}
