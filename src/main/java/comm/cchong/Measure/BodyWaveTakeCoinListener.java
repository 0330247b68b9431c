/*
 * Claims coins from the result screen on click. A user with a null or empty username is sent to
 * the login screen with a prompt about logging in to gain coins; otherwise the activity's takeCoin
 * runs.
 */
package comm.cchong.Measure;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

class BodyWaveTakeCoinListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveTakeCoinListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(this.activity, CChongLoginActivity40.class,
                    "z13", this.activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
        } else {
            this.activity.takeCoin();
        }
    }
}
