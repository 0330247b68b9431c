/*
 * Claims the measurement coin only for a logged-in user, which here means a non-empty Username on
 * the app's current user. Otherwise it opens the login screen and passes, under "z13", a message
 * asking the user to log in to gain coins.
 */
package comm.cchong.Measure.heartrate;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class HeartrateTakeCoinClickListener implements View.OnClickListener {
   final HeartrateResultActivity activity;

   HeartrateTakeCoinClickListener(HeartrateResultActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if(!TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
         this.activity.takeCoin();
      } else {
         NV.o(this.activity, CChongLoginActivity40.class, "z13", this.activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
      }
   }
}
