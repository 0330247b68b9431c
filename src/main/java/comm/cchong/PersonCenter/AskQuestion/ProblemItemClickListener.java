/*
 * Routes a tap on a list row to the activity's viewProblemPost, passing the tapped ChatMessage and
 * its row view.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ChatMessage;

final class ProblemItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ProblemDetailActivity361 activity;

  ProblemItemClickListener(ProblemDetailActivity361 paramProblemDetailActivity361)
  {
    this.activity = paramProblemDetailActivity361;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The item is read at position minus one, e.g. a tap at list position 1 uses item 0.
    Object localObject = paramAdapterView.getItemAtPosition(paramInt - 1);
    // A null item or a non-message row ends the tap with no action.
    if ((localObject == null) || (!(localObject instanceof ChatMessage)))
      return;
    this.activity.viewProblemPost((ChatMessage)localObject, paramView);
  }
}
