/*
 * Forwards a click to onBackPressed of the activity held by the given action bar helper.
 */
package comm.cchong.Common.View;

import android.view.View;

final class ActionBarBackClickListener implements View.OnClickListener {
	final ActionBarHelper actionBar;
	ActionBarBackClickListener(ActionBarHelper actionBar){
		super();
		this.actionBar = actionBar;
	}
	public final void onClick(View view){
		this.actionBar.mActivity.onBackPressed();
	}
}
