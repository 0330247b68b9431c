/*
 * PIN entry screen registered under a cchong URL, with a forget-PIN link. It opts out of the base
 * PIN check and ignores back presses.
 */
package comm.cchong.PersonCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import comm.cchong.BloodAssistant.data.PinCodeManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.View.PinCodeInput;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Navigator.URLRegister;
import comm.cchong.MainPage.MainActivity;

@URLRegister(url="cchong://account/checkpin/")
public class CheckPinActivity extends CCSupportActivity
{
	PinCodeInput inputView;

	@Override
	protected boolean needCheckPinCode()
	{
		return false;
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 21 is handled entirely here. On RESULT_OK the check is marked done, the
		// stored PIN is set to null, and the app returns to MainActivity with CLEAR_TOP and "f0"
		// set to 2. A non-OK result does nothing, and other request codes go to the base class.
		if (requestCode == 21)
		{
			if (Activity.RESULT_OK == resultCode)
			{
				PinCodeManager.checkedPinCode();
				PinCodeManager.setPinCode(this, null);
				finish();
				NV.of(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, MainActivity.class, new Object[] { "f0", Integer.valueOf(2) });
			}
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
	}

	@Override
	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		setContentView(R.layout.check_pin_view);
		this.inputView = new PinCodeInput(this, new PinCodeInputHandler(this));
		this.inputView.setHint(R.string.input_pin_code);
		findViewById(R.id.forget_pin).setOnClickListener(new ForgetPinClickListener(this));
	}
}
