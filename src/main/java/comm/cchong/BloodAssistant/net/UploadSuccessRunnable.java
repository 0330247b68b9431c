/*
 * Posted once no task is pending; gives any listener the task list with a null exception.
 */
package comm.cchong.BloodAssistant.net;

final class UploadSuccessRunnable implements Runnable {
	final MediaUploader uploader;
	
	UploadSuccessRunnable(MediaUploader uploader) {
		this.uploader = uploader;
	}
	
	@Override
	public final void run() {
		if (uploader.mListener != null) {
			uploader.mListener.onUploadReturn(uploader.mTasksList, null);
		}
	}
}
