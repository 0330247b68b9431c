/*
 * Handles the reply to a banner request for the body-wave result screen. When the status is
 * "success", it shows the activity's web image, loads the banner picture into it, fits its height,
 * and attaches a click handler that carries the reply.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

class BodyWaveBannerCallback implements OperationCallback {
    /**
     * Package-visible so the click listener built below can reach the activity through this
     * callback.
     */
    final BodyWaveResultActivity activity;

    BodyWaveBannerCallback(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        try {
            HuodongInfoResult res = (HuodongInfoResult) result.getData();
            if ("success".equals(res.status)) {
                this.activity.mWebImage.setVisibility(View.VISIBLE);
                this.activity.mWebImage.setImageURL(res.image, this.activity);
                BitmapUtil.adjustHeight_for_banner(this.activity.mWebImage);
                this.activity.mWebImage.setOnClickListener(new BodyWaveBannerClickListener(this, res));
            }
        } catch (Exception e) {
            // Exceptions, such as a failed cast of the reply data, are printed and swallowed, so
            // the banner stays however far it got.
            e.printStackTrace();
        }
    }

    @Override
    public void operationExecutedFailed(ApiRequest request, Exception ex) {
    }
}
