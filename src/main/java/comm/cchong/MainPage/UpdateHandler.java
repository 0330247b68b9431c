/*
 * Handles download messages on the given looper and updates the owning UpdateService's
 * notification. what 3 carries progress, 2 means done and installs the file, and anything else
 * ends the download.
 */
package comm.cchong.MainPage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import comm.cchong.BreathRatePro.R;

/**
 * 下载新版本的进度(3，obj为百分比)、完成(2，安装)和失败(1)，在通知栏显示
 */
final class UpdateHandler extends Handler {
	final Context context;
	final UpdateService service;

	UpdateHandler(Context ctx, Looper looper, UpdateService updateService) {
		super(looper);
		context = ctx;
		service = updateService;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 3:
				// obj must be an Integer percentage, or the cast throws. For example, 42 sets the
				// bar to 42 of 100 and the text to "42%".
				service.mDownloadPrecent = (Integer) msg.obj;
				service.mViews.setProgressBar(R.id.progress, 100, service.mDownloadPrecent, false);
				service.mViews.setTextViewText(R.id.progress_text, service.mDownloadPrecent + "%");
				// Re-posts the built notification under the same id to update it.
				service.mNM.notify(service.mNotificationId, service.mBuilder.build());
				break;
			case 2:
				service.mNM.cancel(service.mNotificationId);
				// Cancels the notification, installs mTempFile, then stops the service.
				service.Instanll(service.mTempFile, context);
				service.stopSelf();
				break;
			// Any code other than 2 or 3 is treated as failure: the notification is removed and
			// the service stops.
			default:
				service.mNM.cancel(service.mNotificationId);
				service.stopSelf();
				break;
		}
	}
}
