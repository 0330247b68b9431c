/*
 * Click handler that shares through the fragment's mWeiboPlatform. When that platform is null, it
 * only shows the share-failed toast.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.BreathRatePro.R;

final class ShareClickListener implements View.OnClickListener
{
    final UserCenterFragment fragment;

    ShareClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if (this.fragment.mWeiboPlatform == null) {
            this.fragment.showToast(this.fragment.getString(R.string.share_failed));
        } else {
            this.fragment.mWeiboPlatform.share();
        }
    }
}
