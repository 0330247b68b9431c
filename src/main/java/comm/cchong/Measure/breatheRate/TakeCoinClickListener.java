/*
 * Claims the coin reward for a logged-in user. An empty user name counts as not logged in, and the
 * click then opens the login screen with a message passed under "z13".
 */
package comm.cchong.Measure.breatheRate;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class TakeCoinClickListener implements View.OnClickListener {
    final BreathRateResultActivity activity;

    TakeCoinClickListener(BreathRateResultActivity breathRateResultActivity) {
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(this.activity, CChongLoginActivity40.class, "z13", "登录后可领取健康币");
        } else {
            this.activity.takeCoin();
        }
    }
}
