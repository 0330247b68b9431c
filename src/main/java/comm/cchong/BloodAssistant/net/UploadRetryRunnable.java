/*
 * Run by the handler after the retry delay to start another MediaUploader pass with the
 * application context.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

final class UploadRetryRunnable implements Runnable {
	final MediaUploader uploader;
	final Context context;
	
	UploadRetryRunnable(MediaUploader uploader, Context context) {
		this.uploader = uploader;
		this.context = context;
	}

	@Override
	public final void run() {
		uploader.uploadMedia(context.getApplicationContext());
		return;
	}
};
