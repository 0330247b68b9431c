/*
 * Click handler holding a URL fixed at construction. It passes the URL to NV.o with
 * CommonWebViewActivity40 under key "z5", with an empty string under "z6".
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

/** 在应用内打开网页(商城) */
final class OpenUrlListener implements View.OnClickListener {
    final DataRecorderFragment fragment;
    final String url;

    OpenUrlListener(DataRecorderFragment datarecorderfragment, String url) {
        fragment = datarecorderfragment;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), CommonWebViewActivity40.class, new Object[] {"z5", url, "z6", ""});
    }
}
