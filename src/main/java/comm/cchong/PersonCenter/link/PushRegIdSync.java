/*
 * Reads the current user's name, the stored "regID" preference and the device id, and only when
 * the name and regID are both non-empty sends a SyncRegIdRequest through a new RequestScheduler,
 * with a RegIdCallback attached.
 */
package comm.cchong.PersonCenter.link;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.PersonCenter.api.SyncRegIdRequest;

public final class PushRegIdSync {
	
	public static void trySyncMiRegID(Context context) {
		final String username = BloodApp.getInstance().getCCUser().Username;
		final String regID = PreferenceUtils.get(context, "regID", "");
		final String deviceID = DeviceInfo.getInstance(context).getDeviceId();
		// The device id is not checked, so an empty one is still sent; a regID never saved falls
		// back to "" and stops the sync here.
		if(TextUtils.isEmpty(username) || TextUtils.isEmpty(regID)) {
			return;
		}
		RegIdCallback cb = new RegIdCallback(context);
		final SyncRegIdRequest op = new SyncRegIdRequest(username, regID, deviceID, cb);
		final RequestScheduler rs = new RequestScheduler(context);
		rs.sendOperation(op);
	}
}
