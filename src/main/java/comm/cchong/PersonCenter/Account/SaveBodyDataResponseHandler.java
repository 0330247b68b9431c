/*
 * Handles the result of the age-and-sex request started by SaveBodyDataListener. On success it
 * copies the activity's current sex choice and age into the cached account and confirms with a
 * toast. On failure it shows a short toast with the exception text, or a default network-error
 * text when no exception is passed. Values are read from the activity when the reply arrives, so a
 * picker change made while the request runs is what gets cached.
 */
package comm.cchong.PersonCenter.Account;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.BreathRatePro.R;
import comm.cchong.account.AccountInfo;

final class SaveBodyDataResponseHandler extends ToastOperationCallback {
	final SaveBodyDataListener listener;

	SaveBodyDataResponseHandler(SaveBodyDataListener savebodydatalistener,
			Context context) {
		super(context);
		listener = savebodydatalistener;
	}

	public final void operationExecutedFailed(ApiRequest apirequest,
			Exception exception) {
		if (exception == null) {
			Toast.makeText(listener.activity, listener.activity.getString(R.string.default_network_error), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(listener.activity, exception.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	public final void operationExecutedSuccess(ApiRequest apirequest,
			RequestResult requestresult) {
		AccountInfo accountinfo = BloodApp.getInstance().getCCUser();
		// Same mapping as the request: mbMale true gives "male", false gives "female".
		if (listener.activity.mbMale) {
			accountinfo.Sex = "male";
		} else {
			accountinfo.Sex = "female";
		}
		accountinfo.Age = listener.activity.mAge;
		BloodApp.getInstance().setCCUser(accountinfo);

		Toast.makeText(listener.activity, listener.activity.getString(R.string.personal_detail_info_update), Toast.LENGTH_SHORT).show();
	}
}
