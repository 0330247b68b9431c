/*
 * Click handler that passes a tap on the title bar's navigation button to the hosting activity's
 * back handling.
 */
package comm.cchong.Common.View;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final SupportActionBarHelper titleBar;

	BackClickListener(SupportActionBarHelper supportActionBarHelper) {
		titleBar = supportActionBarHelper;
	}

	@Override
	public final void onClick(View v) {
		titleBar.mActivity.onBackPressed();
	}

}
