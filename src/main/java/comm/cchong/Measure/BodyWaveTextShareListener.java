/*
 * Builds an English text summary of the latest readings and opens the system share chooser with
 * it. The summary is used as both subject and body, and a download line is appended to the body
 * only.
 */
package comm.cchong.Measure;

import android.content.Intent;
import android.view.View;

class BodyWaveTextShareListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveTextShareListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The kkk line is the text from the activity's getKKKContent for nK, not the raw number.
        String share_txt = "My blood pressure is " + this.activity.nHighBloodPressure + "/"
                + this.activity.nLowBloodPressure + ",\nMy heartrate is "
                + this.activity.nHeartReate + "," + "\n" + this.activity.getKKKContent(this.activity.nK) + "," + "\nMy oxygen is "
                + this.activity.nOxygen + "," + "\nTry it, please~\n" + " #iCare Health Monitor# ";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // This flag keeps the chosen share app from remaining in this task after the task is reset
        // from the launcher.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, share_txt);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, share_txt + "\r\n Download link: http://www.share-link.example/share_en.php");
        this.activity.startActivity(Intent.createChooser(sharingIntent, "share my health info ..."));
    }
}
