/*
 * Sends the result page's subject and text to one chosen app, as a plain-text ACTION_SEND aimed at
 * that app's exact activity.
 */
package comm.cchong.Measure.vision;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

/** Shares the result text with one app; Facebook takes no text, so its guide copies it to paste. */
final class ShareAppClickListener implements View.OnClickListener {
    final VisionColorGameResultActivity activity;
    final ResolveInfo info;

    ShareAppClickListener(VisionColorGameResultActivity activity, ResolveInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // For Facebook packages the guide is shown first, and the share still goes ahead, since
        // the text has to be pasted there by hand.
        if (info.activityInfo.packageName.startsWith("com.facebook")) {
            activity.showGuide();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Setting the component skips the chooser; if the resolved package and activity no longer
        // exist, startActivity throws.
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.mSubject);
        intent.putExtra(Intent.EXTRA_TEXT, activity.mContent);
        activity.startActivity(intent);
    }
}
