/*
 * Shares the autism test score through the system chooser. The subject is a short message, and the
 * body is a download line whose query carries that message, the signed-in user's display name and
 * the user's usable photo, each URL-encoded.
 */
package comm.cchong.Measure.xinli;

import android.content.Intent;
import android.view.View;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;

/** Outside China: share the autism test score through the system's share sheet. */
final class XinliZibizhengTitleClickListener implements View.OnClickListener
{
	final XinliZibizhengResultActivity activity;
	XinliZibizhengTitleClickListener(XinliZibizhengResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		String shareTitle = "My autism test score is " + activity.result + "\nTry it, please~\n #Vital Monitor# ";
		String text = "Download link: http://www.healthshare.example/share_en.php?content=" + URLEncoder.encode(shareTitle)
				+ "&username=";
		AccountInfo user = BloodApp.getInstance().getCCUser();
		text += URLEncoder.encode(BBSTextUtils.getDisplayName(user.Username, user.Nickname));
		text += "&userphoto=";
		text += URLEncoder.encode(AccountInfo.getUsablePhoto(user.Photo));

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Marks the chosen share app to be cleared from this task when the task is reset.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, "share my health info ..."));
	}
}
