/*
 * Handles the login button. It copies the username and password fields into the activity and stops
 * with a hint toast if either is empty, checking the username first. Otherwise it shows a progress
 * dialog and calls LoginMe.
 */
package comm.cchong.PersonCenter.Account;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BreathRatePro.R;

final class ResultPageRunnable implements View.OnClickListener {
	final CChongLoginActivity40 activity;

	ResultPageRunnable(CChongLoginActivity40 cChongLoginActivity40) {
		this.activity = cChongLoginActivity40;
	}

	@Override
	public final void onClick(View view) {
		activity.mUserName = activity.mUsernameEdit.getText().toString();
    	activity.mPassword = activity.mPasswordEdit.getText().toString();

    	if(TextUtils.isEmpty(activity.mUserName)) {
    		activity.showToast(R.string.login_username_hint);
			return;
		}
    	else if(TextUtils.isEmpty(activity.mPassword)) {
    		activity.showToast(R.string.login_password_hint);
			return;
		}
    	
    	// Any "login" dialog still open from an earlier tap is closed before a fresh one is shown
    	// under the same tag.
    	activity.dismissDialog("login");
    	activity.showDialog(R.string.loggingin_hint, "login");
    	
    	activity.LoginMe();
	}
}
