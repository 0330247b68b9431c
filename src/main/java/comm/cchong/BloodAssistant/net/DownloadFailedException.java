/*
 * Checked exception carrying an integer error code, returned by getErrorCode and included in the
 * toString message.
 */
package comm.cchong.BloodAssistant.net;

public final class DownloadFailedException extends Exception {
	public DownloadFailedException(int code) {
		errorCode = code;
	}

	private static final long serialVersionUID = -5402847157114844335L;
	
	private int errorCode;
	
	public final int getErrorCode() {
		return errorCode;
	}
	
	@Override
	public final String toString() {
		return "Download failed, error code: " + errorCode;
	}
}
