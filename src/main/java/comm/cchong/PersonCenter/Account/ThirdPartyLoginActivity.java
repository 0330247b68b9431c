package comm.cchong.PersonCenter.Account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import comm.cchong.BloodAssistant.handler.ContextHandler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Navigator.URLRegister;

@URLRegister(url = "cchong://account/login/3party/")
@ContentView(idStr = "activity_3party")
public class ThirdPartyLoginActivity extends LoginActivity40 {
	@IntentArgs(key = "c0")
	int mAccountType;
	@IntentArgs(key = "c1")
	private boolean mIsAuthOnly = false;
	
	com.sina.weibo.sdk.a.a_2 mWeibo;
	com.sina.weibo.sdk.a.a.a_2 mSsoHandler;
	public static com.sina.weibo.sdk.a.b_2 sAccessToken;

	private void showAuthPage() {
		ContextHandler handler = new ContextHandler(ThirdPartyLoginActivity.this);
		// The runnable is posted 50 ms later instead of being run inline, so it executes after
		// onContinueCreate has returned.
		handler.postDelayed(new WeiboLoginRunnable(this), 50);
	}
	
	protected boolean mLoginReturned = false; 
	/**
	 * In auth-only mode every return reports RESULT_OK and closes the screen. Otherwise only the
	 * first return sets mLoginReturned, and later returns do nothing.
	 */
	private void onAuthReturn(String token, String uid, String account) {
		if(mIsAuthOnly) {
			ThirdPartyLoginActivity.this.setResult(-1);
			ThirdPartyLoginActivity.this.finish();
		} else if(!mLoginReturned) {			
			mLoginReturned = true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// mSsoHandler is null until assigned, so results that arrive earlier reach only the
		// superclass.
		if (mSsoHandler != null) {
			mSsoHandler.a(requestCode, resultCode, data);
		}
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		showAuthPage();
		
		if(mAccountType == 1) {
			setTitle(getString(R.string.sina_login));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Returning false opts this screen out of the PIN-code check.
	 */
	@Override
	protected boolean needCheckPinCode() {
		return false;
	};
	
	@Override
	protected void onLoginFailed(Exception e) {
		super.onLoginFailed(e);
	}
}
