/*
 * Handles the banner API response for the result activity. On a "success" status it shows the
 * banner image, sizes it, asks the activity to redo its layout, and attaches a BannerClickListener
 * for the response. It passes itself to that listener so clicks can reach the same activity.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

final class BannerOperationCallback implements OperationCallback {
    final XinliYiyuzhengResultActivity activity;

    BannerOperationCallback(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed request leaves the banner view exactly as it was.
     */
    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception ex) {

    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        try {


            // A data object of another type throws ClassCastException here, which the catch below
            // absorbs.
            HuodongInfoResult resp = (HuodongInfoResult) result.getData();
            if ("success".equals(resp.status)) {

                activity.mWebImage.setVisibility(View.VISIBLE);
                activity.mWebImage.setImageURL(resp.image, activity);
                BitmapUtil.adjustHeight_for_banner(activity.mWebImage);
                // Runs after the image becomes visible so the activity's layout pass takes the new
                // banner height into account.
                activity.resetLayout();
                activity.mWebImage.setOnClickListener(new BannerClickListener(this, resp));
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
