/*
 * Shares a vision result through the system's share sheet. The text is built once, in the
 * constructor, from the result page's score.
 */
package comm.cchong.Measure.vision;

import android.app.Activity;
import android.view.View;

/** Outside China: share the acuity or colour-blindness result through the system's share sheet. */
final class TitleClickListener implements View.OnClickListener {
    final Activity activity;
    final String content;

    TitleClickListener(VisionValueResultActivity activity) {
        this.activity = activity;
        // Acuity results lead with the score, as "My vision is 5.0" plus the short text;
        // colour-blindness results send the short text alone.
        this.content = "My vision is " + activity.mScore + "\n" + activity.getShortResultTxt(activity.mScore);
    }

    TitleClickListener(VisionSemangResultActivity activity) {
        this.activity = activity;
        this.content = activity.getShortResultTxt(activity.mScore);
    }

    @Override
    public final void onClick(View v) {
        SystemShare.share(activity, content);
    }
}
