/*
 * Shares the result to the activity's friends platform, but first checks
 * WeixinSharePlatform.isWXAppSupported; when that fails, only the no_weixin_app toast is shown.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class HeartrateFriendsShareClickListener implements View.OnClickListener {
   final HeartrateResultActivity activity;

   HeartrateFriendsShareClickListener(HeartrateResultActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if(!WeixinSharePlatform.isWXAppSupported(this.activity)) {
         this.activity.showToast(this.activity.getString(R.string.no_weixin_app));
      } else {
         this.activity.checkAndShare(this.activity.mFriendsPlatform);
      }

   }
}
