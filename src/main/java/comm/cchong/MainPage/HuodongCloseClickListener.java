/*
 * Closes the promotion screen when its close control is tapped by finishing the HuodongActivity it
 * was built with.
 */
package comm.cchong.MainPage;

import android.view.View;

final class HuodongCloseClickListener implements View.OnClickListener {

	final HuodongActivity activity;

	HuodongCloseClickListener(HuodongActivity huodongActivity) {
		activity = huodongActivity;
	}

	public final void onClick(View v) {
		activity.finish();
	}

}
