/*
 * Opens the stored URL in the in-app web page screen on click. It passes the URL as "z5" and an
 * empty "z6", the same as the banner listener's fallback case.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

class MenuWebViewListener implements View.OnClickListener {
    private final MeasureMenuFragment fragment;
    private final String url;

    MenuWebViewListener(MeasureMenuFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), CommonWebViewActivity40.class, "z5", this.url, "z6", "");
    }
}
