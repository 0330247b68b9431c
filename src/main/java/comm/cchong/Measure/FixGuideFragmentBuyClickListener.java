/*
 * Opens the meter shop in CommonWebViewActivity40 from the calibration guide fragment, picking the
 * English page when the user is not a China user.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

/** Opens the shop page of the blood-pressure meter. */
final class FixGuideFragmentBuyClickListener implements View.OnClickListener {
    final MeasureFixGuideFragment fragment;

    FixGuideFragmentBuyClickListener(MeasureFixGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String url = "http://www.shop.example/store/bp.php";
        if (!BloodApp.getInstance().isChinaUser()) {
            url = "http://www.shop.example/store/bp_en.php";
        }
        // The URL goes under extra "z5", and "z6" is passed empty.
        NV.o(fragment, CommonWebViewActivity40.class, "z5", url, "z6", "");
    }
}
