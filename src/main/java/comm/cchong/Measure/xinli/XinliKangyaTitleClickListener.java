/*
 * Builds a plain-text share of the owning result screen's stress index, plus that screen's text
 * for the index. It then hands the share to the system chooser, so the user picks the app that
 * sends it.
 */
package comm.cchong.Measure.xinli;

import android.content.Intent;
import android.view.View;

/** Outside China the share title opens the system share sheet instead of the SNS buttons. */
final class XinliKangyaTitleClickListener implements View.OnClickListener {
    /**
     * Supplies the result value and its text, and is also the context that starts the chooser.
     */
    final XinliKangyaResultActivity activity;

    XinliKangyaTitleClickListener(XinliKangyaResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String szContent = "My stress index is " + activity.result + "\n" + activity.getResultTxt(activity.result)
                + "\nTry it, please~\n #iCare Health Monitor# ";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the chosen share app to be cleared from this
        // app's task when the task is reset, such as on a relaunch from the launcher.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_SUBJECT, szContent);
        // The subject holds the message alone; the body adds a download line after a CRLF.
        intent.putExtra(Intent.EXTRA_TEXT, szContent + "\r\n Download link: http://www.healthshare.example/share_en.php");
        activity.startActivity(Intent.createChooser(intent, "share my health info ..."));
    }
}
