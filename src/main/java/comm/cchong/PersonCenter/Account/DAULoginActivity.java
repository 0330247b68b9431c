/*
 * Login screen variant that shows an optional message and title from the intent. It offers Weibo
 * and QQ login through the inherited methods, and a button that switches to the user-name login
 * screen. Title and message are applied in onResume, so they are set again each time the screen
 * comes back; with no title extra, the default login title is used.
 */
package comm.cchong.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;

@ContentView(id = R.layout.activity_dau_login)
public class DAULoginActivity extends LoginActivity40 {
	@IntentArgs(key = "z13")
	private String mStringMessage;

	@ViewBinding(id = R.id.dau_login_textview_message)
	private TextView mTextMessage;

	@IntentArgs(key = "d5")
	private String mStringTitle;

	@Override
	protected void onContinueCreate(Bundle paramBundle) {
		super.onContinueCreate(paramBundle);
	}

	@ClickResponder(id = R.id.dau_login_btn)
	private void gotoLoginBySina(View v1) {
		super.gotoLoginBySina();
	}

	@ClickResponder(id = R.id.dau_login_btn2)
	private void gotoLoginByQQ(View v1) {
		super.gotoLoginByTencent();
	}

	@ClickResponder(id = R.id.dau_login_btn3)
	private void gotoLoginByCell(View v1) {
		// This screen finishes before CChongLoginActivity40 opens, so going back from there does
		// not return here.
		this.finish();
		NV.o(this, CChongLoginActivity40.class);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!TextUtils.isEmpty(mStringMessage)) {
			mTextMessage.setText(mStringMessage);
		}

		if (!TextUtils.isEmpty(mStringTitle)) {
			getCCSupportActionBar().setTitle(mStringTitle);
		} else {
			getCCSupportActionBar().setTitle(R.string.login_title);
		}

	}

}
