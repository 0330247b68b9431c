/*
 * Tap handler for the coin button. A user whose Username is null or empty goes to NV.o with
 * CChongLoginActivity40, and "z13" carries the login-to-gain-coins prompt; any other user triggers
 * takeCoin on the activity.
 */
package comm.cchong.Measure.vision;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class TakeCoinClickListener implements View.OnClickListener
{
	final VisionSemangResultActivity activity;

	TakeCoinClickListener(VisionSemangResultActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onClick(View v)
	{
		// 未登录的话，登录后返回，未处理

		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username))
		{
			NV.o(activity, CChongLoginActivity40.class, "z13",
					activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
		} 
		else
		{
			activity.takeCoin();
		}
	}
}
