package comm.cchong.BloodAssistant.Modules.CCPushAction;

import android.content.Intent;
import android.webkit.WebView;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

public class CCActWapActivity extends CommonWebViewActivity40 {
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 21: returning from the login screen
		if ( requestCode == 21 ) {
			// If the user backed out without logging in, the page is left as it was.
			if ( UserSession.getUser(this).isLoggedIn() ) {
				getLoadingFragment().showLoading();
				mWebView.loadUrl(buildWapUrl());
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The base class gets the first chance; anything it handles is reported as handled.
		if ( !super.shouldOverrideUrlLoading(view, url) ) {
			// Login links open the native login screen with request code 21 instead of loading in
			// the page.
			if ( url.contains("/accounts/login/") ) {
				NV.or(this, 21, CChongLoginActivity40.class);
				return true;
			}
		} else {
			return true;
		}
		
		return false;
	}
}
