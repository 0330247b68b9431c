/*
 * Lets the user claim coins from the result screen. With an empty username on the current account
 * it opens the login screen, passing a prompt string under "z13". With a username set it calls
 * takeCoin on the activity.
 */
package comm.cchong.Measure.xinli;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class LoginToGainCoinClickListener implements android.view.View.OnClickListener
{
	final XinliKangyaResultActivity activity;
	LoginToGainCoinClickListener(XinliKangyaResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		String szUser = BloodApp.getInstance().getCCUser().Username;
		// 判断登陆
		if (TextUtils.isEmpty(szUser))
			NV.o(this.activity, CChongLoginActivity40.class, new Object[]{"z13", this.activity.getResources().getString(R.string.cc_coin_login_to_gain_coins)});
		else
			this.activity.takeCoin();
	}
}
