/*
 * Handles the banner request for LungsBreatheResultActivity. On a success status it shows and
 * sizes the banner image, lays out the page again, and attaches a click handler that carries the
 * same result.
 */
package comm.cchong.Measure.lungsbreathe;

import android.view.View;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.MainPage.HuodongInfoResult;

final class BannerLoadListener implements OperationCallback {
    final LungsBreatheResultActivity activity;

    BannerLoadListener(LungsBreatheResultActivity activity)
    {
        this.activity = activity;
    }


    /**
     * Failures are ignored, so the banner view is left untouched.
     */
    @Override
    public final void operationExecutedFailed(ApiRequest req, Exception ex) {
    }

    @Override
    public final void operationExecutedSuccess(final ApiRequest req, RequestResult result) {
        // A result of the wrong type or null data throws in here and is caught below, which leaves
        // the banner as it was.
        try {
            final HuodongInfoResult data = (HuodongInfoResult) result.getData();
            if ("success".equals(data.status)) {
                activity.mWebImage.setVisibility(View.VISIBLE);
                activity.mWebImage.setImageURL(data.image, activity);
                BitmapUtil.adjustHeight_for_banner(activity.mWebImage);

                // The layout is reset after the height adjustment so the page accounts for the
                // banner that is now visible.
                activity.resetLayout();

                activity.mWebImage.setOnClickListener(new BannerClickListener(this, data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
