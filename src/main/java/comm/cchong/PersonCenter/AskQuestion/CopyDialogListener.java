/*
 * Dialog button handler that copies the activity's mToCopyText to the system clipboard.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

final class CopyDialogListener
  implements DialogInterface.OnClickListener
{
  final ProblemDetailActivity361 activity;

  CopyDialogListener(ProblemDetailActivity361 paramProblemDetailActivity361)
  {
    this.activity = paramProblemDetailActivity361;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Index 1 leaves the clipboard untouched; index 0, and any other index, copies the text.
    if (paramInt != 1)
    {
      ClipboardManager localClipboardManager = (ClipboardManager)this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
      localClipboardManager.setText(this.activity.mToCopyText);
    }
  }
}
