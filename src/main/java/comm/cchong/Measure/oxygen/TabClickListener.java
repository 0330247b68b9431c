/*
 * Moves the measurement pager to the tab whose index is stored as the clicked view's tag. The tag
 * must be an Integer, or the unboxing cast fails.
 */
package comm.cchong.Measure.oxygen;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	private final OxygenMeasureActivity activity;

	TabClickListener(OxygenMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int idx = (Integer) view.getTag();
		activity.mViewPager.setCurrentItem(idx);
	}
}
