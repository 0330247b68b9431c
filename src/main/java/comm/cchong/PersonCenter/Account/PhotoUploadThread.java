/*
 * Background thread that uploads the activity's mUploadFilePath with FileUploader and closes the
 * progress dialog whatever the result. It then either passes the file's name to modifyPhoto or
 * shows an upload-failed toast. Any reply containing "error" counts as a failure.
 */
package comm.cchong.PersonCenter.Account;

import android.os.Looper;

import comm.cchong.BreathRatePro.R;
import comm.cchong.account.FileUploader;

final class PhotoUploadThread extends Thread {
	final AddDetailInfoActivity activity;

	PhotoUploadThread(AddDetailInfoActivity addDetailInfoActivity) {
		activity = addDetailInfoActivity;
	}

	public final void run() {
		// a looper is needed so the activity can show toasts from this thread
		Looper.prepare();
		FileUploader fileuploader = new FileUploader(activity);
		String uploadfile1 = activity.mUploadFilePath;
		String uploadfile2 = "http://www.app-server.example/api/upload.php";
		String app = fileuploader.uploadFile(uploadfile1, uploadfile2, "");

		activity.dismissProgressDialog();
		if (!app.contains("error")) {
			uploadfile1 = activity.mUploadFilePath;
			String[] strSplit = uploadfile1.split("/");
			// Worked example: "/sdcard/pic/b.jpg" yields "b.jpg"; a path made only of slashes
			// splits to an empty array, and this guard skips it.
			if (strSplit.length > 0) {
				activity.modifyPhoto(strSplit[strSplit.length - 1]);
			}
		} else {
			activity.showToast(R.string.upload_failed);
		}
		Looper.myLooper().quit();
		Looper.loop();
	}
}
