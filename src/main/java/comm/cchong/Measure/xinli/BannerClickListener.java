/*
 * Click handler for a loaded banner image that chooses how to open the banner's URL from its type.
 * The banner data and the owning callback, which gives access to the activity used to launch it,
 * are fixed at construction.
 */
package comm.cchong.Measure.xinli;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

final class BannerClickListener implements View.OnClickListener {
    final BannerOperationCallback callback;
    final HuodongInfoResult banner;

    BannerClickListener(BannerOperationCallback callback, HuodongInfoResult banner) {
        this.callback = callback;
        this.banner = banner;
    }

    @Override
    public final void onClick(View arg0) {
        // "ad" banners open in the external browser,
        // all others are shown in the in-app web view.
        if ("ad".equals(banner.type)) {
            Intent _Intent = new Intent(Intent.ACTION_VIEW);

            // Appending an empty string turns the URL into a String even when it is null, in which
            // case the URI text is "null".
            _Intent.setData((Uri.parse(banner.url + "")));
            callback.activity.startActivity(_Intent);
        } else if ("huodong".equals(banner.type)) {
            NV.o(callback.activity, CommonWebViewActivity40.class, "z5",
                    (banner.url + ""));
        } else {
            // Banners of any other type also open in the in-app web view, but with an extra "z6"
            // argument set to an empty string.
            NV.o(callback.activity, CommonWebViewActivity40.class, "z5", banner.url,
                    "z6", "");
        }
    }
}
