/*
 * Passes clicks on its view to the result activity's gotoShareApp, handing over the clicked view.
 */
package comm.cchong.Measure;

import android.view.View;

class BodyWaveResultShareListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveResultShareListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.gotoShareApp(v);
    }
}
