/*
 * Collects a phone number and sends a ForgetPasswordRequest for it, with
 * FindPasswordOperationCallback handling the result.
 */
package comm.cchong.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import comm.cchong.BloodAssistant.net.request.ForgetPasswordRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.UsernameValidator;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.URLRegister;

@ContentView(id = R.layout.activity_find_pass)
@URLRegister(url = "cchong://account/find_password/")
public class FindPasswordActivity extends CCSupportNetworkActivity {
	@ViewBinding(id = R.id.findpass_edittext_phone)
	private EditText mPhoneEdit;

	@Override
	protected void onContinueCreate(Bundle paramBundle) {
		super.onContinueCreate(paramBundle);
		setTitle(R.string.find_pass_title);
	}

	@ClickResponder(idStr = "findpass_button_submit")
	protected void onSubmitPhone(View v) {
		String phone = mPhoneEdit.getText().toString();
		// An empty field shows the user-name hint, and a value that fails UsernameValidator shows
		// the user-name error; both return without sending a request.
		if (TextUtils.isEmpty(phone)) {
			showToast(R.string.login_username_hint);
			return;
		}

		if (!UsernameValidator.isUsernameValid(mPhoneEdit.getText().toString())) {
			showToast(R.string.register_username_err);
			return;
		}

		// Nothing here dismisses the "submitting" dialog; the callback receives this activity.
		showDialog(R.string.submitting, "submitting");
		getScheduler().sendOperation(new ForgetPasswordRequest(phone,
				new FindPasswordOperationCallback(this)));
	}
}
