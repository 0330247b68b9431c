/*
 * Receives the banner request result for the result screen. Only when the status is "success" does
 * it show the image, size it, ask the activity to redo its layout and attach the tap handler. A
 * failed request does nothing, so the banner stays as it was.
 */
package comm.cchong.Measure.breatheRate;

import android.view.View;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

final class BannerLoadCallback implements OperationCallback {
    final BreathRateResultActivity activity;

    BannerLoadCallback(BreathRateResultActivity breathRateResultActivity) {
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest req, RequestResult result) {
        // Any exception here, such as a result of another type or a null field, is printed, and
        // the banner stays as it was.
        try {
            HuodongInfoResult info = (HuodongInfoResult) result.getData();
            if ("success".equals(info.status)) {
                this.activity.mWebImage.setVisibility(View.VISIBLE);
                this.activity.mWebImage.setImageURL(info.image, this.activity);
                // The height is adjusted after the URL is set and before resetLayout, so the
                // relayout runs with the adjusted height in place.
                BitmapUtil.adjustHeight_for_banner(this.activity.mWebImage);
                this.activity.resetLayout();
                this.activity.mWebImage.setOnClickListener(new BannerClickListener(this, info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void operationExecutedFailed(ApiRequest req, Exception ex) {
    }
}
