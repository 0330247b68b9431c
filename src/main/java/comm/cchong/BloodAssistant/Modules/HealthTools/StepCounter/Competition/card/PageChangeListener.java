/*
 * Keeps DetailCard's dot row in step with the pager by highlighting the dot of the selected page.
 * Scroll events are ignored.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final DetailCard card;

	PageChangeListener(DetailCard detailCard) {
		card = detailCard;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int index) {
		this.card.setSelectDot(index);
	}
}
