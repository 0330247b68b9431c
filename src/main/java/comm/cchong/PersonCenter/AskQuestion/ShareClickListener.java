/*
 * Builds and shows a share dialog for the activity's problem. The text message option gets the
 * activity's share prefix, the title and a URL made from a localized base and the problem id. The
 * session share option gets the title, the prefixed text and the same URL.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.SNSDialogFragment;

final class ShareClickListener
  implements View.OnClickListener
{
  final ProblemDetailActivity361 activity;

  ShareClickListener(ProblemDetailActivity361 paramProblemDetailActivity361)
  {
    this.activity = paramProblemDetailActivity361;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Before a detail has loaded the title stays "", so the shared text is just the prefix.
    String str1 = "";
    if (this.activity.mProblemDetail != null)
      str1 = this.activity.mProblemDetail.getProblemTitle();
    String str2 = this.activity.getShareTextPrefix() + str1;
    // For example, a base ending in "/problem/" and id "42" give ".../problem/42".
    String str3 = this.activity.getString(R.string.problem_share_url) + this.activity.getProblemId();
    this.activity.showDialog(new SNSDialogFragment(this.activity).addSMSshare(str2 + " " + str3).addWXSessionSharePlatform(str1, str2, "", str3), "");
  }
}
