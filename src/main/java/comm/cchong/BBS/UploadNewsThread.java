/*
 * Uploads one news photo, chosen by index from the activity's path list, on its own thread,
 * passing the user's prefix key followed by an underscore. It reports to the activity's handler: 1
 * when the response text contains "error", otherwise 3.
 */
package comm.cchong.BBS;

import android.os.Looper;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.account.FileUploader;

final class UploadNewsThread extends Thread {

    final BBSStartPostActivity activity;
    final int index;

    UploadNewsThread(BBSStartPostActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        Looper.prepare();
        FileUploader uploader = new FileUploader(this.activity);
        String usernamePreKey = BloodApp.getInstance().getCCUser().getUsernamePreKey();
        String filePath = (String) this.activity.mUploadFilePathList.get(this.index);
        String response = uploader.uploadFile(filePath, "https://www.app-service.example/api/upload.php", usernamePreKey + "_");
        if (response.contains("error")) {
            activity.mHandler.sendEmptyMessage(1);
        } else {
            activity.mHandler.sendEmptyMessage(3);
        }
        // The looper is quit before loop is entered, so loop returns at once and the thread ends.
        Looper.myLooper().quit();
        Looper.loop();
    }
}
