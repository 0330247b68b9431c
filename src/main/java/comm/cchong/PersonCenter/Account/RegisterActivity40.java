/*
 * Registration screen built on LoginActivity40_V2 that also offers Sina, WeChat and QQ login
 * buttons. gotoRegister checks username, password and the terms checkbox, shows the "register"
 * dialog, copies the fields into mUserName and mPassword, and sends a RegisterRequest answered by
 * RegisterResponseHandler. Username and password travel to and from CChongLoginActivity40 as
 * extras k2 and k3, which parseExtras reads back into the form.
 */
package comm.cchong.PersonCenter.Account;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.Utility.StringUtils;
import comm.cchong.Common.Utility.UsernameValidator;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.api.RegisterRequest;

@ContentView(id = R.layout.activity_register_40)
public class RegisterActivity40 extends LoginActivity40_V2 {
	private static final String REGISTER_DIALOG = "register";
	@ViewBinding(id = R.id.register_edittext_password)
	private EditText mPasswordEdit;
	@ViewBinding(id = R.id.register_edittext_username)
	private EditText mUsernameEdit;
	@ViewBinding(id = R.id.register_checkbox_terms)
	private CheckBox mCheckbox;
	
	/**
	 * Package-private so other classes in this package can read it. It is assigned in gotoRegister
	 * just before registerMe() runs.
	 */
	String mPassword;
	private String mUserName;
	
	/**
	 * Passes CChongLoginActivity40 and the form's current username and password, paired with keys
	 * k2 and k3, to NV.o. parseExtras reads the same keys.
	 */
	protected void gotoLgoin(){
		NV.o(this, CChongLoginActivity40.class, "k2", mUsernameEdit.getText().toString(), "k3", mPasswordEdit.getText().toString());
	}
	
	/**
	 * Bound to register_button_reg. Checks stop at the first failing rule with its own toast, so
	 * the terms checkbox matters only once both fields are valid.
	 */
	@ClickResponder(idStr="register_button_reg")
	protected void gotoRegister(View view){
		if(!UsernameValidator.isUsernameValid(mUsernameEdit.getText().toString())) {
			this.showToast(R.string.register_username_err);
			return;
		}
		
		if(!UsernameValidator.isPasswordValid(mPasswordEdit.getText().toString())) {
			this.showToast(R.string.register_password_err);
			return;
		}
		
		if(!mCheckbox.isChecked()){
			this.showToast(R.string.register_terms_err);
			return;
		}
		
		// Tagged REGISTER_DIALOG ("register"), the same tag that onLoginFailed dismisses.
		showDialog(R.string.registering_hint, REGISTER_DIALOG);

		String password = mPasswordEdit.getText().toString();
		String username = mUsernameEdit.getText().toString();
		
		mPassword = password;
		mUserName = username;
		registerMe();
		
	}
	
	@ClickResponder(idStr="register_textview_terms")
	protected void onClickTerms(View view) {
		String dest;
		// China users get /statement.htm and others get /statement_en.htm. The path is then
		// appended to HostConfig's online host.
		if(BloodApp.getInstance().isChinaUser()) {
			dest = "/statement.htm";
		} else {
			dest = "/statement_en.htm";
		}
		dest = HostConfig.getInstance(getApplicationContext()).onlineHost() + dest;
		NV.o(RegisterActivity40.this, CommonWebViewActivity40.class, "z5", dest, "z6", getString(R.string.declaration));
	}	
	
	@Override
	protected void onContinueCreate(Bundle bundle) {		
		super.onContinueCreate(bundle);
			
		setTitle(getString(R.string.register_title));
		
		mUsernameEdit.setFocusable(true);
		mUsernameEdit.setFocusableInTouchMode(true);
		mUsernameEdit.requestFocus();
		
		// Each listener holds this activity; the Sina one calls gotoLoginBySina().
		this.findViewById(R.id.register_button_sina_login).setOnClickListener(new SinaLoginClickListener(this));
		this.findViewById(R.id.register_button_wechat_login).setOnClickListener(new WeChatLoginListener(this));
		this.findViewById(R.id.register_button_qq_login).setOnClickListener(new QQLoginListener(this));
		// The navigation button is labelled with the login string, and RegisterCancelListener
		// handles its clicks.
		getCCSupportActionBar().setNaviBtn(getString(R.string.login), new RegisterCancelListener(this));
	}
	
	/**
	 * Dismisses both the inherited "login" dialog and this screen's "register" dialog so whichever
	 * is showing is closed, then shows the generic network-error toast.
	 */
	@Override
	protected void onLoginFailed(Exception e) {
		dismissDialog("login");
		
		dismissDialog("register");
		this.showToast(R.string.default_network_error);
	}
	
	/**
	 * Fills the form from extras k2 and k3 only when each is present and non-empty. Missing extras
	 * leave the fields as they are.
	 */
	@Override
	protected void parseExtras(){
		Bundle extras = this.getIntent().getExtras();
		if(extras != null) {
			String username = extras.getString("k2");
			if(!StringUtils.isEmpty(username)){
				mUsernameEdit.setText(username);
			}
			
			String pass = extras.getString("k3");
			if(!StringUtils.isEmpty(pass)){
				mPasswordEdit.setText(pass);
			}
		}
	}
	
	/**
	 * Sends the registration built from the fields saved by gotoRegister. An exception while
	 * building or sending is only printed, and the register dialog is not dismissed here.
	 */
	protected void registerMe() {
		try {
			RegisterResponseHandler callback = new RegisterResponseHandler(this, getApplicationContext());
			RegisterRequest req = new RegisterRequest(mUserName, mPassword, callback);
			getScheduler().sendOperation(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
