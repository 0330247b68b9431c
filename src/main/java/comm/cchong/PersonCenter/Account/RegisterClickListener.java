/*
 * Switches from the login screen to registration: it finishes CChongLoginActivity40, calls its
 * gotoRegister(), then uploads a "LoginActivity_register" usage event. finish() only schedules
 * closing, so the activity can still act afterwards.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.Common.Utility.UsageUploader;

final class RegisterClickListener implements android.view.View.OnClickListener {	
	RegisterClickListener(CChongLoginActivity40 cchonglogin_activity) {		
		activity = cchonglogin_activity;	
	}	
	
	final CChongLoginActivity40 activity;
	
	@Override
	public final void onClick(View view) {
		activity.finish();		
		activity.gotoRegister();				
		UsageUploader.uploadUsageInfo(activity, "LoginActivity_register");	
	}	
}
