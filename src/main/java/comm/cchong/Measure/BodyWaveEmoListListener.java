/*
 * Opens the emotion record list screen when its view is clicked, starting from the body-wave
 * result activity.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.EmoListActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class BodyWaveEmoListListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveEmoListListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.activity, EmoListActivity.class);
    }
}
