/*
 * Share dialog for competition invitations. It hides the weibo and qq entries of the inherited
 * share layout and replaces the title with the invitation string. ShareInviteClickListener creates
 * it and fills in the platforms that remain.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition;

import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;

final class InviteShareDialog extends CChongShareDialog {
	final ShareInviteClickListener listener;

	InviteShareDialog(ShareInviteClickListener shareinviteclicklistener) {
		super();
		listener = shareinviteclicklistener;
	}

	protected final void setCustomStyle(View view) {
		view.findViewById(R.id.dialog_dau_share_weibo).setVisibility(View.GONE);
		view.findViewById(R.id.dialog_dau_share_qq).setVisibility(View.GONE);
		TextView textview = (TextView) view.findViewById(R.id.dialog_dau_title);
		textview.setText(R.string.pedometer_competition_invite);
	}
}
