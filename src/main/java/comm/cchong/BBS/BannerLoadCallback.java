/*
 * Handles the banner-list request result. On a response whose status is "success" and that has at
 * least one result, it shows the banner area, sets its height from the screen width and passes the
 * items on to the fragment's updateBanners.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.Banner.BannerListResult;

final class BannerLoadCallback extends ToastOperationCallback {
    final BBSHomeListFragment fragment;

    BannerLoadCallback(BBSHomeListFragment fragment1, Context context) {
        super(context);
        fragment = fragment1;
    }

    /**
     * Failures are ignored here, so the banner area keeps whatever visibility it already had.
     */
    @Override
    public final void operationExecutedFailed(ApiRequest apirequest, Exception exception) {
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult) {
        BannerListResult bannerlistresult = (BannerListResult) requestresult.getData();
        if ("success".equals(bannerlistresult.status) && bannerlistresult.results.size() > 0) {
            // Any exception while sizing or updating, such as a null activity after detaching, is
            // swallowed. The banners may then stay unchanged.
            try {
                fragment.mBannerLy.setVisibility(View.VISIBLE);
                // Height is width * 10 / 27 in integer math, so a 1080-pixel-wide display gives a
                // 400-pixel-high banner.
                int i = (fragment.getActivity()).getWindowManager().getDefaultDisplay().getWidth() * 10 / 27;
                ViewGroup.LayoutParams layoutparams = fragment.mBannerLy.getLayoutParams();
                layoutparams.height = i;
                fragment.mBannerLy.setLayoutParams(layoutparams);
                fragment.updateBanners(bannerlistresult.results);
            } catch (Exception exception) {
            }
        }
    }
}
