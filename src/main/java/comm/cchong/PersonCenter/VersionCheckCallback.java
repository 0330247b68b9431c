/*
 * Updates SettingsActivity's version controls from a version-check reply. A non-success status
 * shows an error toast. Otherwise the current and latest version strings are compared as integers
 * after their dots are removed. An up-to-date app hides mCheckStatus and labels the button as
 * current. An older app shows mCheckStatus, puts the latest version on the button and gives the
 * button an UpgradeClickListener.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.HandVersionInfo;
import comm.cchong.BreathRatePro.R;

final class VersionCheckCallback implements OperationCallback
{
    final SettingsActivity activity;

    VersionCheckCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void operationExecutedSuccess(final ApiRequest request, final RequestResult mResponseObject) {
        try {
            final HandVersionInfo ret = (HandVersionInfo) mResponseObject.getData();
            if (!"success".equals(ret.status)) {
                this.activity.showToast(this.activity.getString(R.string.cc_setting_check_version_error));
                return;
            }
            final String apiVersion = AppVersion.getShortApiVersion().trim();
            final String latestVersion = ret.latest_version.trim();
            // Dots are dropped before parsing. For example, "2.3.1" becomes 231 and "2.4.0"
            // becomes 240, and since 231 < 240 the upgrade branch runs.
            final String version = apiVersion.replace(".", "");
            final String latest = latestVersion.replace(".", "");
            // A string that is not numeric after the dots are removed makes parseInt throw. The
            // catch below prints the exception, and the controls are left unchanged.
            if (Integer.parseInt(version) >= Integer.parseInt(latest)) {
                this.activity.mCheckStatus.setVisibility(View.INVISIBLE);
                this.activity.mCheckVersionBtn.setText(this.activity.getString(R.string.cc_setting_curent_version_latest));
            } else {
                this.activity.mCheckStatus.setVisibility(View.VISIBLE);
                this.activity.mCheckVersionBtn.setText(this.activity.getString(R.string.cc_setting_upgrade_to_latest) + " " + ret.latest_version);
                this.activity.mCheckVersionBtn.setOnClickListener(new UpgradeClickListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void operationExecutedFailed(final ApiRequest request, final Exception e) {
    }
}
