/*
 * Screen for changing the signed-in user's password. save() checks the form in a fixed order and
 * shows one toast for the first rule that fails. When all checks pass it keeps the old and new
 * passwords in fields, shows a progress dialog and calls changePWD(), which sends a
 * ChangePasswordRequest for the current username. ModifyPasswordOperation reads mNewPassowrd from
 * this activity when the server replies, so that field must be set before the request goes out.
 */
package comm.cchong.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Dialog.ProgressDialogFragment;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.PersonCenter.api.ChangePasswordRequest;
import comm.cchong.account.AccountInfo;

@ContentView(id = R.layout.activity_modify_password)
public class ModifyPasswordActivity extends CCSupportNetworkActivity {

	@ViewBinding(id = R.id.modifypassword_edittext_psw)
	private TextView mPasswordView;
	
	@ViewBinding(id = R.id.modifypassword_edittext_new_psw)
	private TextView mNewPasswordView;
	
	@ViewBinding(id = R.id.modifypassword_edittext_confirm_psw)
	private TextView mConfirmPasswordView;
	
	@ViewBinding(click = "save", id = R.id.modifypassword_button_save)
	private Button mSaveButton;
	
	/**
	 * Package-private so ModifyPasswordOperation can copy it into the current user after a
	 * successful change.
	 */
	String mNewPassowrd = "";
	private String mOldPassword = "";

	@Override
	protected void onContinueCreate(Bundle bundle) {		
		super.onContinueCreate(bundle);
		
		setTitle(R.string.modify_password);
	}
	
	/**
	 * Replaces the base toast with a new Toast on each call, whose view is the inflated
	 * view_modifypassword_toast layout holding the text.
	 */
	@Override
	protected void showToast(String string, int duration) {
		TextView textView = (TextView) getLayoutInflater().inflate(R.layout.view_modifypassword_toast,
                null);
		textView.setText(string);
		
		Toast toast = new Toast(getApplicationContext());
		toast.setDuration(duration);
		toast.setView(textView);
		
		toast.show();
	}

	public void save(View view)  {
		String psw = mPasswordView.getText().toString();
		if(TextUtils.isEmpty(psw)) {
			showToast(R.string.modifypassword_psw_empty);
			return;
		}
		
		// The old password is compared locally with the password cached on the current CC user. A
		// mismatch is rejected before any request is sent.
		if(!psw.equals(BloodApp.getInstance().getCCUser().Password)) {
			showToast(R.string.modifypassword_psw_not_matched);
			return;
		}
		
		String newPsw = mNewPasswordView.getText().toString();
		String confirmPsw = mConfirmPasswordView.getText().toString();
		if(TextUtils.isEmpty(newPsw)) {
			showToast(R.string.modifypassword_new_psw_empty);
			return;
		}
		// Runs before the length rule, so reusing the old password, e.g. "abc123" as both old and
		// new, reports "same password" rather than a length error.
		if(psw.equals(newPsw)) {
			showToast(R.string.modifypassword_psw_same);
			return;
		}
		// Length must be 6 to 12 characters inclusive. "abcdef" (6) passes, while "abcde" (5) and
		// any 13-character string are rejected.
		if(newPsw.length() < 6 || newPsw.length() > 12) {
			showToast(R.string.modifypassword_new_psw_illegal);
			return;
		}
		
		if(TextUtils.isEmpty(confirmPsw)) {
			showToast(R.string.modifypassword_confirm_psw_empty);
			return;
		}
		if(!newPsw.equals(confirmPsw)) {
			showToast(R.string.modifypassword_confirm_psw_not_matched);
			return;
		}
		
		// changePWD() builds the request from these fields rather than from the form, so they must
		// be assigned before it is called.
		mNewPassowrd = newPsw;
		mOldPassword = psw;
		showDialog(new ProgressDialogFragment().setTitle(getString(R.string.submitting)), "a");
		changePWD();
	}

	/**
	 * Builds the request from the current username and the saved old and new passwords, then hands
	 * it to the activity's scheduler. The reply goes to ModifyPasswordOperation, and any exception
	 * while building or sending is only printed.
	 */
	public void changePWD() {
		try {
			ModifyPasswordOperation callback = new ModifyPasswordOperation(this, getApplicationContext());

            AccountInfo accountInfo = BloodApp.getInstance().getCCUser();
            ChangePasswordRequest req = new ChangePasswordRequest(accountInfo.Username, mOldPassword, mNewPassowrd, callback);
			getScheduler().sendOperation(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
