/*
 * Handles the coin button of the colour game result. An empty username means no signed-in account,
 * so the login page opens with a message about coins; otherwise the result page takes the coins.
 */
package comm.cchong.Measure.vision;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

/** The colour game's coin button: sign in first, else take the coins. */
final class ColorGameTakeCoinListener implements View.OnClickListener {
    final VisionColorGameResultActivity activity;

    ColorGameTakeCoinListener(VisionColorGameResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // TextUtils.isEmpty treats null and an empty name alike, so both lead to the login page.
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(activity, CChongLoginActivity40.class, "z13",
                    activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
        } else {
            activity.takeCoin();
        }
    }
}
