/*
 * Body of the thread that MediaUploader.startUpload starts; runs one upload pass with the
 * application context.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

final class UploadStartRunnable implements Runnable {
	final MediaUploader uploader;
	final Context context;

	UploadStartRunnable(MediaUploader uploader, Context context) {
		this.uploader = uploader;
		this.context = context;
	}

	@Override
	public final void run() {
		uploader.uploadMedia(context.getApplicationContext());
	}
}
