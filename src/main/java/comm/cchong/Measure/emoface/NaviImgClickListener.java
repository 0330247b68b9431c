/*
 * Opens the emotion record list, EmoListActivity, from the result page's navigation image, passing
 * no extras.
 */
package comm.cchong.Measure.emoface;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.EmoListActivity;
import comm.cchong.G7Annotation.Navigator.NV;

/** The emotion records. */
final class NaviImgClickListener implements View.OnClickListener {
    final EmokitResultActivity activity;

    NaviImgClickListener(EmokitResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NV.o(activity, EmoListActivity.class);
    }
}
