/*
 * Opens the wave record list screen when its view is clicked, starting from the body-wave result
 * activity.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.WaveListActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class BodyWaveWaveListListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveWaveListListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.activity, WaveListActivity.class);
    }
}
