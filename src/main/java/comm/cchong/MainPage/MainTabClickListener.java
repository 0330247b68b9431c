/*
 * Switches MainActivity's pager to the page whose index is stored as an Integer tag on the tapped
 * tab, jumping there without the scroll animation.
 */
package comm.cchong.MainPage;

import android.view.View;

final class MainTabClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainTabClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View btn) {
	    activity.mViewPager.setCurrentItem((Integer) btn.getTag(), false);
	}

}
