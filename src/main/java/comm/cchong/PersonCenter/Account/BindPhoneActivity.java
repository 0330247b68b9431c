/*
 * Collects a phone number and password and posts a userBind request that pairs them with the
 * current account's username and type. The title depends on the session's account type, and the
 * skip button shows unless the caller passes false under the hw28 key. Skipping, and a RESULT_OK
 * for ACTIVATE_REQ, both finish this screen with RESULT_OK.
 */
package comm.cchong.PersonCenter.Account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.UsernameValidator;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.URLRegister;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;
import comm.cchong.account.AccountInfo;

@ContentView(id = R.layout.activity_bind_phone)
@URLRegister(url = "cchong://register/bindphone/")
public class BindPhoneActivity extends CCSupportNetworkActivity
{
	/**
	 * Read from the intent under key hw28; stays true when the caller omits it.
	 */
	@IntentArgs(key = "hw28")
	protected boolean mShowSkip = true;

	@ViewBinding(id = R.id.bindphone_textedit_phone)
	protected EditText mPhoneEdit;

	@ViewBinding(id = R.id.login_edittext_password)
	protected EditText mPasswordEdit;

	@ViewBinding(id = R.id.bindphone_button_skip)
	protected View mSkipButton;

	@ViewBinding(id = R.id.bindphone_button_submit)
	protected View mSubmit;

	/**
	 * Request code 0x44, which is 68; onActivityResult treats only this code with RESULT_OK as
	 * completion.
	 */
	private static final int ACTIVATE_REQ = 0x44;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A matching code with RESULT_OK closes this screen with RESULT_OK as well; every other
		// result goes to the base class.
		if (requestCode == ACTIVATE_REQ && resultCode == RESULT_OK)
		{
			setResult(Activity.RESULT_OK);
			finish();
		} else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);

		// Account type 0 gets the plain bind-phone title, and any other type gets the third-party
		// title.
		if (UserSession.getUser(this).getAccountType() == 0)
		{
			setTitle("绑定手机号");
		} else
		{
			setTitle("第三方账号绑定手机号");
		}

		if (mShowSkip)
		{
			mSkipButton.setVisibility(View.VISIBLE);
		} else
		{
			mSkipButton.setVisibility(View.GONE);
		}
	}

	@ClickResponder(idStr = "bindphone_button_submit")
	protected void onSubmitPhone(View v)
	{
		String phone = mPhoneEdit.getText().toString();
		String password = mPasswordEdit.getText().toString();
		// The phone is checked against the username rule first and the password second; only the
		// first failing check shows its toast, and nothing is sent.
		if (!UsernameValidator.isUsernameValid(phone))
		{
			showToast(R.string.register_username_err);
		} else if (!UsernameValidator.isPasswordValid(password))
		{
			showToast(R.string.register_password_err);
		} else
		{
			showDialog(R.string.loading, "loading");

			// Submit is disabled before sending, so repeated taps cannot post the bind again while
			// this request is running.
			mSubmit.setEnabled(false);

			AccountInfo user = BloodApp.getInstance().getCCUser();
			// The params array is read as key, value pairs: Action userBind, the account's
			// username and type, then mobile and password, sent by POST. The handler also receives
			// the password.
			new GenericRequest("http://www.health-server.example/api/do_v2.php",
					BindPhoneResult.class,
					new String[] { "Action", "userBind", "third_username",
							user.Username, "third_usertype",
							user.Type, "mobile", phone, "password", password }, G7HttpMethod.POST,
					new BindPhoneResponseHandler(this, password)).sendOperation(getScheduler());
		}
	}

	/**
	 * Skipping returns the same RESULT_OK as a finished bind, so the caller cannot tell the two
	 * apart by result code.
	 */
	@ClickResponder(idStr = "bindphone_button_skip")
	public void skip(View v)
	{
		setResult(Activity.RESULT_OK);
		finish();
	}
}
