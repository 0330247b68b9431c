/*
 * Collect-coins button on the result screen. TextUtils.isEmpty treats a null or empty username
 * alike and sends either to login. Any other username calls takeCoin.
 */
package comm.cchong.HealthPlan.vision;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class ResultCoinClickListener implements View.OnClickListener {
    final VisionTrainResultActivity activity;

    ResultCoinClickListener(VisionTrainResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Guests are sent to log in before coins can be collected
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            // Passes the login activity class, the key z13 and a prompt string from resources to
            // NV.o.
            NV.o(this.activity, CChongLoginActivity40.class, "z13",
                    this.activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
        } else {
            this.activity.takeCoin();
        }
    }
}
