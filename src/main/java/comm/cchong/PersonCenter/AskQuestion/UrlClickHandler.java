/*
 * Link-click callback for the problem-detail activity whose onClickUrl body is empty, so taps on
 * links take no action through this listener. The private handleUrlClick routes a link in the same
 * way as the fragment's handler. A link starting with http gets a confirmation dialog backed by
 * UrlConfirmDialogListener. Any other link is split after "//", and a no-detail toast appears
 * unless its second segment is disease, drug, checkup or 7.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.app.AlertDialog;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.link.UrlClickListener;

import java.net.URLDecoder;

final class UrlClickHandler
  implements UrlClickListener
{
  final ProblemDetailActivity361 activity;

  UrlClickHandler(ProblemDetailActivity361 paramProblemDetailActivity361)
  {
    this.activity = paramProblemDetailActivity361;
  }

  @Deprecated
  private static void checkContentType(String paramString)
  {
    if ((!paramString.equals("disease")) && (!paramString.equals("checkup")))
      paramString.equals("drug");
  }

  @Deprecated
  private void handleUrlClick(String paramString1, String paramString2)
  {
    if ((paramString1.startsWith("http")) || (paramString1.startsWith("https")))
    {
      new AlertDialog.Builder(this.activity).setMessage(R.string.problem_no_detail).setPositiveButton(R.string.ok, new UrlConfirmDialogListener(this, paramString1)).setNegativeButton(R.string.cancel, null).create().show();
      return;
    }
    String[] arrayOfString = paramString1.substring(2 + paramString1.indexOf("//")).split("/");
    if (arrayOfString.length < 3)
      return;
    String str1 = arrayOfString[1];
    URLDecoder.decode(paramString2);
    if ((str1.equals("disease")) || (str1.equals("drug")) || (str1.equals("checkup")) || (str1.equals("7")))
    {
      if ((!str1.equals("disease")) && (!str1.equals("checkup")))
        str1.equals("drug");
    }
    else
      Toast.makeText(this.activity, R.string.problem_no_detail, 0).show();
  }

  /**
   * The link and its text are both ignored.
   */
  @Override
  public final void onClickUrl(String paramString1, String paramString2)
  {
  }
}
