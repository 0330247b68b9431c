/*
 * Builds and shows a share dialog for the fragment's problem. The share text is a localized prefix
 * followed by the problem title, capped at 50 characters. The text message option gets that text
 * plus the problem's share link. The session share option gets the full title, the text, and a URL
 * made from the online host and the problem id.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.SNSDialogFragment;

final class FragmentShareClickListener
  implements View.OnClickListener
{
  final ProblemDetailFragment fragment;

  FragmentShareClickListener(ProblemDetailFragment paramProblemDetailFragment)
  {
    this.fragment = paramProblemDetailFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str1 = this.fragment.mProblemDetail.getProblemTitle();
    // Nothing is shown when the title is null or empty.
    if (!TextUtils.isEmpty(str1))
    {
      // A longer title is cut to its first 50 characters, e.g. a 70-character title keeps
      // characters 0 to 49.
      if (str1.length() > 50)
        str1 = str1.substring(0, 50);
      String str2 = this.fragment.getString(R.string.problem_share_prefix) + str1;
      String str3 = HostConfig.getInstance(this.fragment.getActivity()).onlineHost() + "/problem/" + this.fragment.getProblemId();
      this.fragment.showDialog(new SNSDialogFragment(this.fragment.getActivity()).addSMSshare(str2 + "\n" + this.fragment.mProblemDetail.getShareLink()).addWXSessionSharePlatform(this.fragment.mProblemDetail.getProblemTitle(), str2, "", str3), "");
    }
  }
}
