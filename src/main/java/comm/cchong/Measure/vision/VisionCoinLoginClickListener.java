/*
 * Handles taps on the coin reward button of the vision result screen. A user with no username is
 * sent to the login screen with a prompt about earning coins. A logged-in user goes straight to
 * the activity's takeCoin.
 */
package comm.cchong.Measure.vision;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class VisionCoinLoginClickListener implements View.OnClickListener {
    final VisionSeruoResultActivity activity;

    VisionCoinLoginClickListener(VisionSeruoResultActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // TextUtils.isEmpty treats a null username the same as an empty one, so both count as not
        // logged in.
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(this.activity, CChongLoginActivity40.class, "z13", this.activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
        } else {
            this.activity.takeCoin();
        }
    }
}
