/*
 * Opens the breath-rate measuring screen on click from the menu fragment's host activity, with the
 * same effect as BreathRateMeasureMenuListener.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.breatheRate.BreathRateMeasureActivity;

class BreathRateMenuListener implements View.OnClickListener {
    private final MeasureMenuFragment fragment;

    BreathRateMenuListener(MeasureMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), BreathRateMeasureActivity.class);
    }
}
