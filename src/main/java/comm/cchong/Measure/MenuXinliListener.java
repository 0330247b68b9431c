/*
 * Opens XinliMeasureActivity when clicked, starting it from the measure menu fragment's host
 * activity rather than from the fragment itself, with no extras.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.xinli.XinliMeasureActivity;

class MenuXinliListener implements View.OnClickListener {
    private final MeasureMenuFragment fragment;

    MenuXinliListener(MeasureMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), XinliMeasureActivity.class);
    }
}
