/*
 * One MediaUploader entry: source path and content type, plus its remote URL and size once
 * uploaded.
 */
package comm.cchong.BloodAssistant.net;

public final class UploadTask {
	public UploadTask(String path, int type) {
		this.path = path;
		this.contentType = type;
		this.uploadedUrl = null;
	}
	
	public String path;
	public int contentType;
	public String uploadedUrl;
	public int width;
	public int height;
}
