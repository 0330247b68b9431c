/*
 * Dialog cancel listener for the problem-detail activity whose onCancel body is empty, so
 * cancelling the dialog triggers no further work.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

final class NoOpCancelListener
  implements DialogInterface.OnCancelListener
{
  final ProblemDetailActivity361 activity;

  NoOpCancelListener(ProblemDetailActivity361 paramProblemDetailActivity361)
  {
    this.activity = paramProblemDetailActivity361;
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface)
  {
  }
}
