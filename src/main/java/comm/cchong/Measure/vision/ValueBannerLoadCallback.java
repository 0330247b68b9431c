/*
 * Handles the banner request for the vision-value result screen. On a "success" reply it shows the
 * image view, loads the banner image, adjusts its height and re-lays out the screen. It then
 * attaches a click handler that carries the reply. Failures and other statuses leave the banner
 * view unchanged.
 */
package comm.cchong.Measure.vision;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

final class ValueBannerLoadCallback implements OperationCallback {
    final VisionValueResultActivity activity;

    ValueBannerLoadCallback(VisionValueResultActivity activity) {
        this.activity = activity;
    }

    @Override // comm.cchong.BloodAssistant.net.OperationCallback
    public final void operationExecutedFailed(ApiRequest request, Exception ex) {
    }

    @Override // comm.cchong.BloodAssistant.net.OperationCallback
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // Any exception, including a failed cast of the result data, is caught and only logged, so
        // the screen keeps working without a banner.
        try {
            HuodongInfoResult r = (HuodongInfoResult) result.getData();
            if ("success".equals(r.status)) {
                // 0 is View.VISIBLE.
                this.activity.mWebImage.setVisibility(0);
                this.activity.mWebImage.setImageURL(r.image, this.activity);
                BitmapUtil.adjustHeight_for_banner(this.activity.mWebImage);
                this.activity.resetLayout();
                this.activity.mWebImage.setOnClickListener(new ValueBannerClickListener(this, r));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
