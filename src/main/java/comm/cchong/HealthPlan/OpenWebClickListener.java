/*
 * Click handler holding a fixed URL; on click it passes the fragment's activity,
 * CommonWebViewActivity40 and the pairs "z5" with the URL and "z6" with an empty string to NV.o.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

final class OpenWebClickListener implements View.OnClickListener {
    private final HealthPlanFragment fragment;
    private final String url;

    OpenWebClickListener(HealthPlanFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        NV.o(this.fragment.getActivity(), CommonWebViewActivity40.class, new Object[] {"z5", this.url, "z6", ""});
    }
}
