/*
 * Hosts PinCodeDialogFragment inside the screen's content area. The title reads delete or set
 * depending on whether a PIN is currently enabled.
 */
package comm.cchong.PersonCenter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import comm.cchong.BloodAssistant.data.PinCodeManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.Dialog.PinCodeDialogFragment;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.URLRegister;

@ContentView(id=R.layout.activity_pin_code)
@URLRegister(url="cchong://usercenter/pincode/")
public class PinCodeActivity extends CCSupportActivity
{
	@Override
	protected void onContinueCreate(Bundle paramBundle)
	{
		super.onContinueCreate(paramBundle);
		if (PinCodeManager.isPinCodeEnabled(this))
			setTitle(R.string.del_my_pin_code);
		else
			setTitle(R.string.set_my_pin_code);
		
		FragmentManager manager = getSupportFragmentManager();
		String str = getClass().getName();
		// The fragment is first looked up by the class-name tag, so a recreated activity reuses
		// the restored fragment instead of adding a second copy.
		android.support.v4.app.Fragment fragment = manager.findFragmentByTag(str);
		if (fragment == null)
		{
			fragment = new PinCodeDialogFragment();
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(R.id.content, fragment, str);
			ft.commit();
		}
	}
}
