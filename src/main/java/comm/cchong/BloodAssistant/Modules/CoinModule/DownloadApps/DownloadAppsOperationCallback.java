/*
 * Handles the result of the app-list request. A failure goes through the base toast handling and
 * then shows an error with an icon in the fragment's loading view. A success hides the loading
 * view, merges the returned AppListResponse into the fragment's data and refreshes its views.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.BreathRatePro.R;

/**
 * operation callback for loading the app list: <br>
 * - on success, merge the loaded apps and refresh the views<br>
 * - on failure, show an error
 */
final class DownloadAppsOperationCallback extends ToastOperationCallback {
    private final GoldModuleDownloadAppsFragment fragment;

    DownloadAppsOperationCallback(GoldModuleDownloadAppsFragment testDownloadActivityV2, Context ctx) {
        super(ctx);
        this.fragment = testDownloadActivityV2;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest req, Exception ex) {
        super.operationExecutedFailed(req, ex);
        fragment.getLoadingFragment().showError(
                fragment.getString(R.string.searchresult_fail_content),
                R.drawable.fail_icon);
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest req, RequestResult result) {
        // A missing result or missing data takes the same path as a failure, with a null
        // exception.
        if (result == null || result.getData() == null) {
            operationExecutedFailed(req, null);
        } else {
            fragment.getLoadingFragment().hide();
            // The cast assumes the request parsed its reply into an AppListResponse; any other
            // type throws ClassCastException.
            AppListResponse list = (AppListResponse) result.getData();

            // The merge runs first so the refresh paints the merged list.
            fragment.mergeData(list);

            fragment.updateViews();
        }
    }
}
