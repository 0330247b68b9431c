package comm.cchong.Common.Utility.SNSUtils;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

/**
 * A tap on one of the apps CChongShareDialogEn lists: sends the subject and text to that app. Facebook drops
 * the text, so for it the text is copied to the clipboard and the guide shown.
 */
final class ShareAppClickListener implements View.OnClickListener {
    final CChongShareDialogEn dialog;
    final ResolveInfo app;

    ShareAppClickListener(CChongShareDialogEn dialog, ResolveInfo app) {
        this.dialog = dialog;
        this.app = app;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, dialog.mSubject);
        intent.putExtra(Intent.EXTRA_TEXT, dialog.mContent);
        // Targets the tapped activity directly, so no system chooser appears.
        intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
        // Matches every package starting with com.facebook. The guide is shown before the share
        // activity starts.
        if (app.activityInfo.packageName.startsWith("com.facebook")) {
            dialog.showGuide();
        }
        dialog.mActivity.startActivity(intent);
        // Dismissed only after the share activity has been started.
        dialog.dismiss();
    }
}
