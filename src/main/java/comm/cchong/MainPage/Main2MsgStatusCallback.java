/*
 * Applies the server's new-message answer for MainActivity2. A "success" status shows the tab
 * bar's new-message mark and sets bHasNewMsg on the account captured at construction. Any other
 * status hides the mark and clears the flag. In both cases that same account object is saved again
 * as the app's current user; request failures leave the mark and flag unchanged.
 */
package comm.cchong.MainPage;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.PersonCenter.link.RegIdResponse;
import comm.cchong.account.AccountInfo;

final class Main2MsgStatusCallback implements OperationCallback {

	final MainActivity2 activity;
	final AccountInfo user;
		
	Main2MsgStatusCallback(MainActivity2 main2Activity, AccountInfo localAccountInfo) {
		activity = main2Activity;
		user = localAccountInfo;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
		try {
			RegIdResponse res = (RegIdResponse) result.getData();
			if ("success".equals(res.status)) {
				activity.mTabBar.showNewMsg();
			user.bHasNewMsg = true;
				BloodApp.getInstance().setCCUser(user);
			} else {
				activity.mTabBar.hideNewMsg();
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
