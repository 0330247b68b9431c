/*
 * Handles the banner request for OxygenResultActivity. A result whose status is "success" makes
 * mWebImage visible, loads the image URL into it, adjusts its banner height, calls resetLayout and
 * then attaches an AdClickListener that holds the same result. A failed request does nothing, so
 * the banner stays as it was.
 */
package comm.cchong.Measure.oxygen;

import android.view.View;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

final class AdLoadCallback implements OperationCallback {
    final OxygenResultActivity activity;

    AdLoadCallback(OxygenResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception exception) {
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // Any failure here is printed and swallowed, so a bad response never reaches the activity.
        // Examples are a ClassCastException when the data is not a HuodongInfoResult, or a
        // NullPointerException from null data.
        try {
            HuodongInfoResult info = (HuodongInfoResult) result.getData();
            if ("success".equals(info.status)) {
                this.activity.mWebImage.setVisibility(View.VISIBLE);
                this.activity.mWebImage.setImageURL(info.image, this.activity);
                BitmapUtil.adjustHeight_for_banner(this.activity.mWebImage);
                this.activity.resetLayout();

                this.activity.mWebImage.setOnClickListener(new AdClickListener(this, info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
