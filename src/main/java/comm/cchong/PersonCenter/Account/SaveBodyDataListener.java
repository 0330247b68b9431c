/*
 * Save button of AddDetailInfoActivity. It first writes the picked height and weight as local
 * stature and weight records tagged "type:hand;". It then sends the age and sex to the server with
 * the current user's username and password. The local writes happen whether or not the request
 * succeeds. SaveBodyDataResponseHandler copies age and sex into the cached user on success.
 */
package comm.cchong.PersonCenter.Account;

import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.PersonCenter.api.ModifyAgeSexRequest;
import comm.cchong.account.AccountInfo;

final class SaveBodyDataListener implements View.OnClickListener {
	final AddDetailInfoActivity activity;

	SaveBodyDataListener(AddDetailInfoActivity adddetailinfoactivity) {
		activity = adddetailinfoactivity;
	}

	public final void onClick(View view) {
		String t = "" + activity.mHeight;
		String s = "type:hand;";
		DataWriter.writeDataWithExtra(activity, "stature", t, s);

		t = "" + activity.mWeight;
		s = "type:hand;";
		DataWriter.writeDataWithExtra(activity, "weight", t, s);
		SaveBodyDataResponseHandler responsehandler = new SaveBodyDataResponseHandler(this, activity);

		AccountInfo accountinfo = BloodApp.getInstance().getCCUser();
		String s2 = activity.mbMale ? "male" : "female";
		// The age is sent as its decimal string, for example 35 becomes "35"; sex is "male" when
		// mbMale is true, otherwise "female".
		ModifyAgeSexRequest req = new ModifyAgeSexRequest(accountinfo.Username, accountinfo.Password, (new StringBuilder()).append(activity.mAge).toString(), s2, responsehandler);

		RequestScheduler scheduler = new RequestScheduler(activity);
		// Sent through the scheduler as a blocking operation that shows the syncing-info message
		// while it runs.
		scheduler.sendBlockOperation(activity, req, activity.getString(R.string.syncing_info));
	}
}
