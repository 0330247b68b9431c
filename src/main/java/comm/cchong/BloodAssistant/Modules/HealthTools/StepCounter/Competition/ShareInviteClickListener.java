/*
 * On click, opens the invitation share dialog, building its text from today's step count and the
 * fragment's image URL, share link and branding strings.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition;

import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;

final class ShareInviteClickListener implements View.OnClickListener {
	final PedometerCompetitionFragment fragment;

	ShareInviteClickListener(PedometerCompetitionFragment pedometercompetitionfragment) {
		fragment = pedometercompetitionfragment;
	}

	public void onClick(View view) {
		CChongShareDialog invitesharedialog = new InviteShareDialog(this);
		invitesharedialog.setData(fragment.getActivity());

		// The step count is read at click time, so each invitation carries the count current at
		// that moment.
		int step = PedometerManager.sharedInstance().getCurrentStep();
		String name = "好友竞赛"; 
		String shareWhat = String.format("我今天走了%d步，快来与我一战？！", new Object[] { step });
		String title = "［好友竞赛］" +shareWhat;
		String bottom = fragment.getString(R.string.pedometer_bottom_logo) + fragment.getString(R.string.pedometer_bottom_slogan);
		
		invitesharedialog.setWeixinPlatform(name,shareWhat,fragment.getImageUrl(),fragment.buildShareUrl());
		// The second platform gets the bracketed title, with the logo and slogan strings as its
		// body text. Both platforms use the same image URL and a link from buildShareUrl.
		invitesharedialog.setFriendsPlatform(title,  bottom, fragment.getImageUrl(),  fragment.buildShareUrl());
		fragment.showDialog(invitesharedialog, "CompetitionFragment");
	}
}
