package comm.cchong.BloodAssistant.net;

/**
 * This class is just an internal class in {@link MediaUploader}
 * {@hide}
 *
 */
public final class UploadResult {
	/**
	 * Filled once per task. exception is set only when the upload threw.
	 */
	public UploadFileRequest task;
	public String remoteUrl;
	public int width;
	public int height;
	public Exception exception;
}
