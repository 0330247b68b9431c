/*
 * Builds a plain-text ACTION_SEND intent with the capacity in the subject, and in the text with a
 * download line added, then opens a chooser.
 */
package comm.cchong.Measure.lungsbreathe;

import android.content.Intent;
import android.view.View;

/** Outside China: share the result through the system's share sheet. */
final class ShareTitleClickListener implements View.OnClickListener {
    final LungsBreatheResultActivity activity;

    ShareTitleClickListener(LungsBreatheResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String content = "My lung capacity is " + activity.oxygen + " ml\nTry it, please~\n #iCare Health Monitor# ";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The chosen share app is cleared from this task when the task is reset, for example when
        // it is relaunched from the home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_SUBJECT, content);
        intent.putExtra(Intent.EXTRA_TEXT, content + "\r\n Download link: http://www.healthshare.example/share_en.php");
        activity.startActivity(Intent.createChooser(intent, "share my health info ..."));
    }
}
