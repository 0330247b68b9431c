/*
 * Holds an image upload's local URL and size plus its remote URL.
 */
package comm.cchong.BloodAssistant.net;

public final class UploadImageResult {
	public String localUrl;
	public int localWidth;
	public int localHeight;
	public String remoteUrl;
}
