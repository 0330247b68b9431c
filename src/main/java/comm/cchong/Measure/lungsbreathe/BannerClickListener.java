/*
 * Opens the banner's link when the banner image is tapped, choosing how by the banner's type
 * field. It keeps the result that BannerLoadListener received and reaches the activity through
 * that listener.
 */
package comm.cchong.Measure.lungsbreathe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

final class BannerClickListener implements View.OnClickListener {
    final HuodongInfoResult banner;
    final BannerLoadListener bannerListener;

    BannerClickListener(BannerLoadListener bannerListener, HuodongInfoResult banner)
    {
        this.bannerListener = bannerListener;
        this.banner = banner;
    }


    @Override
    public final void onClick(View v) {
        // Type "ad" leaves the app through an ACTION_VIEW intent, while "huodong" and any other or
        // null type open the in-app web page.
        if ("ad".equals(banner.type)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(banner.url + ""));
            bannerListener.activity.startActivity(intent);
        } else if ("huodong".equals(banner.type)) {
            NV.o(bannerListener.activity, CommonWebViewActivity40.class, "z5", banner.url + "");
        } else {
            // Unlike the huodong branch, the url is passed as is, and an extra "z6" key is added
            // with an empty value.
            NV.o(bannerListener.activity, CommonWebViewActivity40.class, "z5",
                    banner.url, "z6", "");
        }
    }
}
