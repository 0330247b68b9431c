/*
 * Posted by MediaUploader when a pass stops early; gives any listener the task list with the given
 * exception, which may be null.
 */
package comm.cchong.BloodAssistant.net;

final class UploadResultRunnable implements Runnable {
	final MediaUploader uploader;
	final Exception exception;
	
	UploadResultRunnable(MediaUploader uploader, Exception exception) {
		this.uploader = uploader;
		this.exception = exception;
	}

	@Override
	public final void run() {
		if (uploader.mListener != null) {
			uploader.mListener.onUploadReturn(uploader.mTasksList, exception);
		}
		return;
	}
};
