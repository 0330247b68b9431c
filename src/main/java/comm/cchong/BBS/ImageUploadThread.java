/*
 * Background thread that uploads the fragment's mUploadFilePath with FileUploader, naming it with
 * the current user's prefix key plus an underscore. It reports the outcome to the fragment's
 * mHandler: a response containing "error" sends message 1, and any other response sends 2.
 */
package comm.cchong.BBS;

import android.os.Looper;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.account.FileUploader;

final class ImageUploadThread extends Thread
{
	final BBSDetailFragment fragment;

	ImageUploadThread(BBSDetailFragment bbsdetailfragment)
	{
		super();
		fragment = bbsdetailfragment;
	}

	public final void run()
	{
		// Gives this worker thread a Looper before FileUploader is constructed on it.
		Looper.prepare();
		FileUploader fileuploader = new FileUploader(fragment.getActivity());
		String username = BloodApp.getInstance().getCCUser().getUsernamePreKey();
		String strUrl = "http://www.health-portal.example/api/upload.php";
		String strRes = fileuploader.uploadFile(fragment.mUploadFilePath, strUrl, (new StringBuilder()).append(username).append("_").toString());
		if(strRes.contains("error"))
			fragment.mHandler.sendEmptyMessage(1);
		else
			fragment.mHandler.sendEmptyMessage(2);
		Looper.myLooper().quit();
		Looper.loop();
	}
}
