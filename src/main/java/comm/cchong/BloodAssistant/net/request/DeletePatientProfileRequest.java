/*
 * Sends DELETE /api/patient_profile/?id=<id> for one patient profile and parses nothing from the
 * reply.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

public final class DeletePatientProfileRequest extends DeleteRequest {
	private int id;

	public DeletePatientProfileRequest(int id, OperationCallback callback) {
		super(callback);
		this.id = id;
	}

	@Override
	public final String buildUrlQuery() {
		// For example, id 42 gives "/api/patient_profile/?id=42".
		return String.format("/api/patient_profile/?id=%d", id);
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		// The reply body is not read; the result is always null.
		return null;
	}
}
