/*
 * Login screen for account-name-and-password sign-in. It binds its views and intent extras through
 * annotations. It wires the login button, the Weibo, WeChat and QQ buttons, the forgot-password
 * link and an action-bar register button, and passes credentials to the inherited login flow. If
 * the intent sets the auto-login flag and gives both a default user name and a default password,
 * onContinueCreate logs in at once; otherwise it focuses the user name field. parseExtras
 * pre-fills both fields and the title from the extras, and onResume posts FinishRunnable when the
 * app's user already has a user name.
 */
package comm.cchong.PersonCenter.Account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.StringUtils;
import comm.cchong.Common.Utility.ViewClickBinder;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Navigator.URLRegister;
import comm.cchong.PersonCenter.api.LoginRequest;

@ContentView(id = R.layout.activity_login_40)
@URLRegister(url = "cchong://account/login/")
public class CChongLoginActivity40 extends LoginActivity40_V2 {
	@ViewBinding(id = R.id.login_scrollview_bottom)
	protected ScrollView mScrollView;

	@ViewBinding(id = R.id.login_edittext_username)
	protected EditText mUsernameEdit;

	@ViewBinding(id = R.id.login_edittext_password)
	protected EditText mPasswordEdit;

	@ViewBinding(id = R.id.more_login_layout)
	protected LinearLayout mMoreLoginLayout;

	/**
	 * Extras "k2" and "k3" hold the default user name and password; gotoRegister opens
	 * RegisterActivity40 with the same keys, so typed text carries over to registration.
	 */
	@IntentArgs(key = "k2")
	protected String mDefUsername;

	@IntentArgs(key = "k3")
	protected String mDefPassword;

	@IntentArgs(key = "k4")
	protected boolean mAutoLogin;

	/**
	 * When true, onContinueCreate puts no register button in the action bar.
	 */
	@IntentArgs(key = "j8")
	protected boolean mForgetPin = false;

	@ViewBinding(id = R.id.login_button_login)
	protected TextView mLoginButton;

	@IntentArgs(key = "z13")
	protected String mDefTitle = "";

	/**
	 * LoginMe sends these two values rather than the text in the edit fields, so they must be set
	 * before LoginMe is called.
	 */
	String mUserName;
	String mPassword;

	/**
	 * One listener instance is shared by both text fields.
	 */
	private View.OnFocusChangeListener mOnFocusChangedListener = new ArcAnimationListener(this);

	@Override
	protected boolean checkPrerequisite() {
		// Adds no checks of its own, so the result is whatever the parent returns.
		if (!super.checkPrerequisite()) {
			return false;
		}

		return true;
	}

	@Override
	protected void onContinueCreate(Bundle paramBundle) {
		super.onContinueCreate(paramBundle);

		mUsernameEdit.setOnFocusChangeListener(mOnFocusChangedListener);
		mPasswordEdit.setOnFocusChangeListener(mOnFocusChangedListener);

		mLoginButton.setOnClickListener(new ResultPageRunnable(this));

		ViewClickBinder.c(this, R.id.forget_pass, FindPasswordActivity.class);

		View weiboLoginButton = findViewById(R.id.login_button_sina_login);
		if (weiboLoginButton != null)
			weiboLoginButton.setOnClickListener(new SinaLoginClickListener2(this));

		View weichatLoginButton = findViewById(R.id.login_button_wechat_login);
		if (weichatLoginButton != null)
			weichatLoginButton.setOnClickListener(new WeChatLoginClickListener(this));

		View qqLoginButton = findViewById(R.id.login_button_qq_login);
		if (qqLoginButton != null)
			qqLoginButton.setOnClickListener(new QqLoginClickListener(this));
		
		View showMoreLoginButton = findViewById(R.id.login_button_show_more_login);
		if (showMoreLoginButton != null)
			showMoreLoginButton.setOnClickListener(new MoreLoginToggleListener(this));

		// Account type 0 and mode 1 are the plain user-name login; in the inherited login, mode 1
		// becomes true as the request flag.
		if (mAutoLogin && !StringUtils.isEmpty(mDefUsername) && !StringUtils.isEmpty(mDefPassword)) {
			login(0, mDefUsername, mDefPassword, 1);
		} else {
			mUsernameEdit.setFocusable(true);
			mUsernameEdit.setFocusableInTouchMode(true);
			mUsernameEdit.requestFocus();
		}

		if (!mForgetPin)
			getCCSupportActionBar().setNaviBtn(getString(R.string.register),
					new RegisterClickListener(this));

	}

	/**
	 * Sends the LoginRequest from the api package, with a CChongLoginOperation callback; any
	 * exception while building or scheduling it is printed and swallowed.
	 */
	public void LoginMe() {
		try {
			CChongLoginOperation cc = new CChongLoginOperation(this, getApplicationContext());
			LoginRequest mm = new LoginRequest(mUserName, mPassword, cc);
			getScheduler().sendOperation(mm);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Reads the typed text at click time; login rejects an empty user name or password with a hint
	 * toast before sending anything.
	 */
	protected void gotoLoginByCchong() {
		login(0, mUsernameEdit.getText().toString(), mPasswordEdit.getText().toString(), 1);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A non-empty user name on the app's user means a session already exists; the Runnable
		// runs 100 ms later through a Handler on the current thread's looper.
		if (!TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			new Handler().postDelayed(new FinishRunnable(this),
					100);
		}
	}

	protected void gotoRegister() {
		NV.o(this, RegisterActivity40.class, "k2",
				mUsernameEdit.getText().toString(), "k3",
				mPasswordEdit.getText().toString());
	}

	@ClickResponder(idStr = "login_textview_findpass")
	protected void gotoForgetPass(View view) {
		NV.o(this, FindPasswordActivity.class);
	}

	
	@Override
	protected void parseExtras() {
		super.parseExtras();
		// Empty extras leave the fields as they are.
		if (!StringUtils.isEmpty(mDefUsername)) {
			mUsernameEdit.setText(mDefUsername);
		}
		if (!StringUtils.isEmpty(mDefPassword)) {
			mPasswordEdit.setText(mDefPassword);
		}

		if (!TextUtils.isEmpty(mDefTitle)) {
			getCCSupportActionBar().setTitle(mDefTitle);
			this.setTitle(mDefTitle);
		}
	}

}
