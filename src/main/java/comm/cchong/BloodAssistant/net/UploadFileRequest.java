/*
 * Mutable pair of file URI and integer content type for one upload.
 */
package comm.cchong.BloodAssistant.net;

import android.net.Uri;

public final class UploadFileRequest {
	public UploadFileRequest(Uri fileUri, int type) {
		this.fileUri = fileUri;
		this.type = type;
	}

	public Uri fileUri;
	public int type;
}
