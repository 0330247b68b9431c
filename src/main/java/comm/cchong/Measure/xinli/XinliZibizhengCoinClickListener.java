/*
 * Gates coin collection on sign-in. A user with an empty Username is sent to CChongLoginActivity40
 * with the coin prompt text under z13. A signed-in user makes the activity call takeCoin.
 */
package comm.cchong.Measure.xinli;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.account.AccountInfo;

final class XinliZibizhengCoinClickListener implements View.OnClickListener
{
	final XinliZibizhengResultActivity activity;
	XinliZibizhengCoinClickListener(XinliZibizhengResultActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(View arg0)
	{
		AccountInfo user = BloodApp.getInstance().getCCUser();
		// TextUtils.isEmpty counts both null and an empty name as signed out.
		if (TextUtils.isEmpty(user.Username)) {
			NV.o(activity, CChongLoginActivity40.class,
					"z13", activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
		} else {
			activity.takeCoin();
		}
	}
}
