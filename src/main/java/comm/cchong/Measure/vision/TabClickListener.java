/*
 * Click handler that selects the pager page whose index is stored as an Integer in the clicked
 * view's tag.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	VisionMeasureActivity activity;
	TabClickListener(VisionMeasureActivity a){
		activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem((Integer)v.getTag());
	}
}
