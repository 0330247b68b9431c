/*
 * Opens the banner's target when tapped, choosing by the type in the server reply. For "ad", the
 * URL goes to any app that handles a VIEW intent. For "huodong" and any other type, the URL opens
 * in the in-app web view, with other types also passing an empty "z6" extra.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

final class ValueBannerClickListener implements View.OnClickListener {
    final ValueBannerLoadCallback callback;
    final HuodongInfoResult info;

    ValueBannerClickListener(ValueBannerLoadCallback callback, HuodongInfoResult huodongInfoResult) {
        this.callback = callback;
        this.info = huodongInfoResult;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The info object is the reply captured when the banner was loaded, so the target is fixed
        // until the banner is loaded again.
        if ("ad".equals(this.info.type)) {
            Intent i = new Intent("android.intent.action.VIEW");
            i.setData(Uri.parse("" + this.info.url));
            this.callback.activity.startActivity(i);
        } else if ("huodong".equals(this.info.type)) {
            NV.o(this.callback.activity, CommonWebViewActivity40.class, "z5", "" + this.info.url);
        } else {
            NV.o(this.callback.activity, CommonWebViewActivity40.class, "z5", this.info.url, "z6", "");
        }
    }
}
