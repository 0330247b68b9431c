package comm.cchong.BloodApp;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

final class DeviceInfoSendCallback implements OperationCallback {
	final Context context;
	
	DeviceInfoSendCallback(final Context context) {
		this.context = context;
	}
	
	@Override
    public final void operationExecutedSuccess(final ApiRequest request, final RequestResult result) {
		// Stores e.g. "2.4.1" under "deviceinfosend", the key DeviceInfoReporter holds in
		// DEVICE_INFO_SEND.
		PreferenceUtils.set(context, "deviceinfosend", AppVersion.getShortAppVersion());
	}
	
	/**
	 * Failures are dropped silently and nothing is stored, so no send is recorded.
	 */
	@Override
    public final void operationExecutedFailed(final ApiRequest request, final Exception e) {
	}
}
