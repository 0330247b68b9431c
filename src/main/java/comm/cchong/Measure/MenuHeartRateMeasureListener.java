/*
 * Opens the heart-rate measuring screen on click, started from the measure menu fragment's current
 * host activity.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.heartrate.HeartRateMeasureActivity;

class MenuHeartRateMeasureListener implements View.OnClickListener {
    private final MeasureMenuFragment fragment;

    MenuHeartRateMeasureListener(MeasureMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), HeartRateMeasureActivity.class);
    }
}
