/*
 * Passes a tap on the guide screen's start control straight to GuideActivity.startbutton, with no
 * checks of its own.
 */
package comm.cchong.MainPage;

import android.view.View;

final class GuideStartClickListener implements View.OnClickListener {

	final GuideActivity activity;

	GuideStartClickListener(GuideActivity guideActivity) {
		activity = guideActivity;
	}

	public final void onClick(View v) {
		activity.startbutton();
	}

}
