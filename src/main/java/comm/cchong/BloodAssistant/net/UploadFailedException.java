/*
 * Message-less checked exception MediaUploader reports when tasks stay pending after its last
 * pass.
 */
package comm.cchong.BloodAssistant.net;

public final class UploadFailedException extends Exception {
	private static final long serialVersionUID = 1543572223936819649L;
}
