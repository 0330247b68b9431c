/*
 * Runs off the main thread. It uploads the file at the activity's mUploadFilePath and closes the
 * progress dialog, then passes the file's last path segment to modifyPhoto on success or shows a
 * failure toast.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.os.Looper;

import comm.cchong.BreathRatePro.R;
import comm.cchong.account.FileUploader;

final class PhotoUploadThread extends Thread {

    final MyTaskActivity activity;

    PhotoUploadThread(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A looper is needed so that toasts can be shown from this thread
        Looper.prepare();
        String uploadResult = new FileUploader(this.activity).uploadFile
                (this.activity.mUploadFilePath, "http://www.app-server.example/api/upload.php", "");
        this.activity.dismissProgressDialog();
        // Success is judged only by whether the reply text contains the word error.
        if (!uploadResult.contains("error")) {
            // Keeps only the file name. For example, a path /sdcard/pics/me.jpg gives me.jpg.
            String[] parts = this.activity.mUploadFilePath.split("/");
            if (parts.length > 0) {
                this.activity.modifyPhoto(parts[parts.length - 1]);
            }
        } else {
            this.activity.showToast(R.string.upload_failed);
        }
        Looper.myLooper().quit();
        Looper.loop();
    }
}
