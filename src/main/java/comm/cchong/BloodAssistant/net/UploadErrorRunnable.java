/*
 * Posted by MediaUploader when passes run out; gives any listener the task list and a new
 * UploadFailedException.
 */
package comm.cchong.BloodAssistant.net;

final class UploadErrorRunnable implements Runnable {
	final MediaUploader uploader;
	
	UploadErrorRunnable(MediaUploader uploader) {
		this.uploader = uploader;
	}
	
	@Override
	public final void run() {
		if (uploader.mListener != null) {
			uploader.mListener.onUploadReturn(uploader.mTasksList, new UploadFailedException());
		}
	}
}
