/*
 * Records the server's new-message answer on the account captured for MainActivity. A "success"
 * status sets bHasNewMsg to true and anything else sets it to false. In both cases the account is
 * saved as the app's current user. Request failures and exceptions leave it unchanged.
 */
package comm.cchong.MainPage;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.PersonCenter.link.RegIdResponse;
import comm.cchong.account.AccountInfo;

final class MainMsgStatusCallback implements OperationCallback {

	final MainActivity activity;
	final AccountInfo user;
		
	MainMsgStatusCallback(MainActivity mainActivity, AccountInfo localAccountInfo) {
		activity = mainActivity;
		user = localAccountInfo;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
		try {
			RegIdResponse res = (RegIdResponse) result.getData();
			if ("success".equals(res.status)) {
				// On success the account reaches updateMsgStatus before bHasNewMsg is set, so that
				// call sees the flag as it was before this answer.
				activity.updateMsgStatus(user);
				user.bHasNewMsg = true;
				BloodApp.getInstance().setCCUser(user);
			} else {
				user.bHasNewMsg = false;
				BloodApp.getInstance().setCCUser(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

		@Override
	public final void operationExecutedFailed(ApiRequest request, Exception ex) {}

}
