package comm.cchong.Measure.emoface;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.EmoListActivity;
import comm.cchong.G7Annotation.Navigator.NV;

/** The emotion records, from the emotion text (as on the quick check result). */
final class ContentClickListener implements View.OnClickListener {
    final EmokitResultActivity activity;

    ContentClickListener(EmokitResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NV.o(activity, EmoListActivity.class);
    }
}
