package comm.cchong.Measure.vision;

import android.app.Activity;
import android.content.Intent;

/** The system's share sheet with a result text (used where the Chinese share platforms are hidden). */
final class SystemShare {
    static void share(Activity activity, String result) {
        String content = result + "\nTry it, please~\n #iCare Health Monitor# ";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_SUBJECT, content);
        intent.putExtra(Intent.EXTRA_TEXT, content + "\r\n Download link: http://www.healthshare.example/share_en.php");
        activity.startActivity(Intent.createChooser(intent, "share my health info ..."));
    }
}
