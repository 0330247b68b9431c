/*
 * Click handler that makes CChongWebViewActivity reload its page through forceReload.
 */
package comm.cchong.Common.BaseActivity;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final CChongWebViewActivity activity;

    ReloadClickListener(CChongWebViewActivity paramCChongWebViewActivity) {
        this.activity = paramCChongWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.forceReload();
    }
}
