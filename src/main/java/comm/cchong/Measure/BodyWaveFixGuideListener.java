/*
 * Opens the measurement fix guide screen when clicked, launched from the body-wave result
 * activity.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class BodyWaveFixGuideListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveFixGuideListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.activity, MeasureFixGuideActivity.class);
    }
}
