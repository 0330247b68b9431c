/*
 * Handles the banner request for the result screen. When the reply has status "success", it shows
 * mWebImage, loads the image url, sets a banner height, redoes the activity layout and attaches a
 * click listener for this data. Failed requests and other statuses leave the banner untouched. Any
 * exception while applying the reply is caught and printed.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

final class HeartrateAdLoadCallback implements OperationCallback {
   final HeartrateResultActivity activity;

   HeartrateAdLoadCallback(HeartrateResultActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void operationExecutedFailed(ApiRequest request, Exception exception) {
   }

   @Override
   public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
      try {
         // The cast assumes the request returns a HuodongInfoResult; any other type throws here
         // and is caught below.
         HuodongInfoResult data = (HuodongInfoResult)result.getData();
         if("success".equals(data.status)) {
            this.activity.mWebImage.setVisibility(View.VISIBLE);
            this.activity.mWebImage.setImageURL(data.image, this.activity);
            BitmapUtil.adjustHeight_for_banner(this.activity.mWebImage);
            // resetLayout runs after the height change so the layout accounts for the banner's new
            // size.
            this.activity.resetLayout();
            this.activity.mWebImage.setOnClickListener(new HeartrateAdClickListener(this, data));
         }
      } catch(Exception e) {
         e.printStackTrace();
      }
   }
}
