/*
 * A click starts BloodApp's update download, using the activity held by the VersionCheckCallback
 * this listener was given.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.BloodApp.BloodApp;

final class UpgradeClickListener implements View.OnClickListener
{
    final VersionCheckCallback callback;

    UpgradeClickListener(VersionCheckCallback callback) {
        this.callback = callback;
    }

    // downloads the latest version offered by the version check
    @Override
    public final void onClick(View view) {
        BloodApp.startDownloadUpdate(this.callback.activity);
    }
}
