/*
 * Collects the results of the post screen's photo upload threads and decides what to show when
 * they are all done. Each message adds one to the activity's finished-upload count: code 1 means a
 * failed upload, 2 a finished topic upload and 3 a finished news upload. The failure flag lives in
 * the handler, so one failure anywhere makes the batch end with the failure toast.
 */
package comm.cchong.BBS;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;

final class UploadHandler extends Handler {

    final BBSStartPostActivity activity;

    private boolean mUploadFailed;

    UploadHandler(BBSStartPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            activity.mUploadNumber = 1 + activity.mUploadNumber;
            mUploadFailed = true;
            // When the last result is itself a failure, the toast is shown here and the flag
            // cleared; with 3 files ending success, success, failure, the count reaches 3 on this
            // message.
            if (activity.mUploadNumber == activity.mUploadFilePathList.size()) {
                mUploadFailed = false;
                activity.showToast(R.string.upload_failed);
            }
            return;
        }

        // Milliseconds to wait before leaving the screen, raised to 1000 when a coin toast is
        // shown.
        int delay = 10;
        if (message.what == 2) {
            activity.mUploadNumber = 1 + activity.mUploadNumber;
            if (activity.mUploadNumber >= activity.mUploadFilePathList.size()) {
                if (mUploadFailed) {
                    mUploadFailed = false;
                    activity.showToast(R.string.upload_failed);
                    return;
                }
                activity.showToast(R.string.bbs_start_post_post_success);

                if (activity.bShowGetCoin) {
                    delay = 1000;
                    Toast.makeText(activity, activity.getString(R.string.cc_coin_gain) + " 5 " + activity.getString(R.string.cc_coin_xxx_coins), Toast.LENGTH_LONG).show();
                }
                // Posting through a main-looper handler runs the screen change on the UI thread
                // after the delay.
                Handler handler = new Handler(activity.getMainLooper());
                handler.postDelayed(new OpenDetailRunnable(this), delay);
            }
            return;
        }

        if (message.what == 3) {
            activity.mUploadNumber = 1 + activity.mUploadNumber;
            if (activity.mUploadNumber >= activity.mUploadFilePathList.size()) {
                if (mUploadFailed) {
                    mUploadFailed = false;
                    activity.showToast(R.string.upload_failed);
                    return;
                }
                activity.showToast(R.string.bbs_start_post_post_success);
                if (activity.bShowGetCoin) {
                    delay = 1000;
                    Toast.makeText(activity, activity.getString(R.string.cc_coin_gain) + " 10 " + activity.getString(R.string.cc_coin_xxx_coins), Toast.LENGTH_LONG).show();
                }

                Handler handler = new Handler(activity.getMainLooper());
                handler.postDelayed(new OpenForumRunnable(this), delay);
            }
            return;
        }
    }
}
