/*
 * Click handler that calls NV.o with the fragment's activity, CommonWebViewActivity40.class, "z5"
 * paired with the stored url, and "z6" paired with an empty string. It makes no login check.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

final class WebViewClickListener implements View.OnClickListener
{
    final UserCenterFragment fragment;
    final String url;

    WebViewClickListener(UserCenterFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(final View v) {
        NV.o(this.fragment.getActivity(), CommonWebViewActivity40.class, "z5", this.url, "z6", "");
    }
}
