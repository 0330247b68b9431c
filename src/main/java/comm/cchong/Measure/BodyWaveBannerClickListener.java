/*
 * Opens the banner target on tap, choosing by the reply's type. "ad" sends a VIEW intent so
 * another app opens the URL. "huodong" opens the in-app web page with the URL alone. Any other
 * type opens the same page with an extra empty "z6" argument.
 */
package comm.cchong.Measure;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

class BodyWaveBannerClickListener implements View.OnClickListener {
    private final HuodongInfoResult data;


    BodyWaveBannerCallback callback;

    BodyWaveBannerClickListener(BodyWaveBannerCallback callback, HuodongInfoResult data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if ("ad".equals(this.data.type)) {
            Intent web_intent = new Intent("android.intent.action.VIEW");
            // Prefixing "" makes a null URL become the text "null" instead of a null string.
            web_intent.setData(Uri.parse("" + this.data.url));
            this.callback.activity.startActivity(web_intent);
        } else if ("huodong".equals(this.data.type)) {
            NV.o(this.callback.activity, CommonWebViewActivity40.class, "z5", "" + this.data.url);
        } else {
            NV.o(this.callback.activity, CommonWebViewActivity40.class, "z5", this.data.url, "z6", "");
        }
    }
}
