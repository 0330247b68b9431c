/*
 * Runs after the server accepts a new photo file name. It points the activity's photo view at that
 * file on the upload server and records the name as the cached user's Photo. Only success is
 * handled here; failures go to ToastOperationCallback.
 */
package comm.cchong.PersonCenter.Account;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.account.AccountInfo;

final class PhotoUpdateResponseHandler extends ToastOperationCallback {
	final AddDetailInfoActivity activity;
	final String fileName;

	PhotoUpdateResponseHandler(AddDetailInfoActivity adddetailinfoactivity,
			Context context, String s) {
		super(context);
		activity = adddetailinfoactivity;
		fileName = s;
	}

	public final void operationExecutedSuccess(ApiRequest apirequest,
			RequestResult requestresult) {
		// The image address is the fixed upload base path with the bare file name appended.
		activity.photoView.setImageURL("http://www.app-server.example/api/upload/" + fileName, activity);
		AccountInfo accountinfo = BloodApp.getInstance().getCCUser();
		accountinfo.Photo = fileName;
		BloodApp.getInstance().setCCUser(accountinfo);
	}
}
