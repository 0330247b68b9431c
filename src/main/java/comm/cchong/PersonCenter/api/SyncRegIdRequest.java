/*
 * Builds the GET query that links a user id with a registration id and a device id on the server.
 */
package comm.cchong.PersonCenter.api;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;

public final class SyncRegIdRequest extends GetRequest {

	private String mUseID;
	private String mRegID;
	private String mDeviceID;

	public SyncRegIdRequest(String userID, String regID, String deviceID, OperationCallback callback) {
		super(callback);
		mUseID = userID;
		mRegID = regID;
		mDeviceID = deviceID;
	}

	@Override
	public String buildUrlQuery() {
		// Built by concatenation rather than formatting, so a null value appears as the text null
		// in the query.
		String str = "http://www.health-service.example/api/do_v2.php?Action=syncRegID&user_id=" + mUseID + "&reg_id=" + mRegID + "&device_id=" + mDeviceID;
		return str;
	}
}
