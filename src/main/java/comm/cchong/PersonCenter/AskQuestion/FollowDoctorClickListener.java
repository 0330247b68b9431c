/*
 * Click handler for the follow-doctor control. A logged-in user triggers the activity's
 * followDoctor with the doctor's text view. Otherwise the login activity class is passed to NV.o.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.TextView;

import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

final class FollowDoctorClickListener
  implements View.OnClickListener
{
  final ProblemDetailActivity361 activity;
  final TextView doctorView;

  FollowDoctorClickListener(ProblemDetailActivity361 paramProblemDetailActivity361, TextView paramTextView)
  {
    this.activity = paramProblemDetailActivity361;
    this.doctorView = paramTextView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (UserSession.getUser(this.activity).isLoggedIn())
    {
      this.activity.followDoctor(this.doctorView);
      return;
    }
    // A signed-out user never reaches followDoctor on this click.
    NV.o(this.activity, CChongLoginActivity40.class);
  }
}
