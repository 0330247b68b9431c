/*
 * Click listener set on the share title for users outside China; it builds an English message from
 * the activity's reading and opens the system share chooser with it as plain text.
 */
package comm.cchong.Measure.bloodpressure;

import android.content.Intent;
import android.view.View;

final class SystemShareListener implements View.OnClickListener {
    final int level;
    final BloodPressureResultActivity activity;

    SystemShareListener(BloodPressureResultActivity bloodPressureResultActivity, int level) {
        super();
        activity = bloodPressureResultActivity;
        this.level = level;
    }

    @Override
    public final void onClick(View paramView) {
        // The level is fixed when onContinueCreate creates this listener, while the high and low
        // values are read from the activity at click time.
        String szContent = "My blood pressure is " + activity.nHighBloodPressure + "/" + activity.nLowBloodPressure + "\n" + activity.getResources().getText(activity.getShortResourceIDByLevel(level)) + "\nTry it, please~\n #iCare Health Monitor# ";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_SUBJECT, szContent);
        // The download link is added only to EXTRA_TEXT; the subject holds just the message.
        intent.putExtra(Intent.EXTRA_TEXT, szContent + "\r\n Download link: http://www.healthshare.example/share_en.php");
        activity.startActivity(Intent.createChooser(intent, "share my health info ..."));
    }
}
