/*
 * Opens HeartRateBasedActivity on click, started from the measure menu fragment's current host
 * activity.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class MenuHeartRateBasedListener implements View.OnClickListener {
    private final MeasureMenuFragment fragment;

    MenuHeartRateBasedListener(MeasureMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), HeartRateBasedActivity.class);
    }
}
