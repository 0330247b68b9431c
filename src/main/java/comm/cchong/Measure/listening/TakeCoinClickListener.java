/*
 * Coin button. A null or empty username, as TextUtils.isEmpty reports it, passes
 * CChongLoginActivity40 and a "z13" login-to-gain-coins message to NV.o. Any non-empty username
 * goes straight to activity.takeCoin.
 */
package comm.cchong.Measure.listening;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class TakeCoinClickListener implements View.OnClickListener
{
	TakeCoinClickListener(final ListenMeasureResultActivity activity) {
        this.activity = activity;
    }
    
	@Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(activity, CChongLoginActivity40.class, new Object[] { "z13", activity.getResources().getString(R.string.cc_coin_login_to_gain_coins) });
        }
        else {
            activity.takeCoin();
        }
    }
    
    final ListenMeasureResultActivity activity;
}
