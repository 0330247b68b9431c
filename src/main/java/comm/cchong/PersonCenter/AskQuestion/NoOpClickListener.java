/*
 * Click listener for the problem-detail activity whose onClick body is empty, so clicks on its
 * view are consumed with no action.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

final class NoOpClickListener
  implements View.OnClickListener
{
  final ProblemDetailActivity361 activity;

  NoOpClickListener(ProblemDetailActivity361 paramProblemDetailActivity361)
  {
    this.activity = paramProblemDetailActivity361;
  }

  @Override
  public final void onClick(View paramView)
  {
  }
}
