/*
 * Share button handler for the detail fragment. When strTopicURL is set, China users get the
 * in-app share dialog, with the fragment's title, content, image and URL given to each platform.
 * Other users get the system share chooser with the title and a fixed text and link.
 */
package comm.cchong.BBS;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;

final class ShareClickListener
	implements View.OnClickListener
{
	final BBSDetailFragment fragment;

	ShareClickListener(BBSDetailFragment bbsdetailfragment)
	{
		fragment = bbsdetailfragment;
	}

	public final void onClick(View view)
	{
		
		// With an empty strTopicURL the click does nothing on either branch.
		if(!TextUtils.isEmpty(fragment.strTopicURL))
			if(BloodApp.getInstance().isChinaUser())
			{
				CChongShareDialog cchongsharedailog = new CChongShareDialog();
				cchongsharedailog.setData(fragment.getActivity());
				cchongsharedailog.setWeixinPlatform(
						"",
						fragment.strTopicTitleContent, 
						fragment.strTopicImage, 
						fragment.strTopicURL
					);
				cchongsharedailog.setFriendsPlatform(
						fragment.strTopicTitleContent, 
						"", 
						fragment.strTopicImage, 
						fragment.strTopicURL
					);
				// This platform takes a single text that joins the title and the topic URL, plus
				// the fragment's callback for the share outcome.
				cchongsharedailog.setWeiboPlatform(
							fragment.strTopicTitle + "\r\n帖子详情:"+fragment.strTopicURL+" #体检宝-用手机做体检#",
							"",
							fragment.callback
						);
				cchongsharedailog.setQZonePlatform(
						fragment.strTopicTitleContent,
						"",
						fragment.strTopicImage,
						fragment.strTopicURL,
						fragment.strTopicImage
					);
				fragment.showDialog(cchongsharedailog, "DAUshare");
			} 
			else
			{
				Intent intent = new Intent("android.intent.action.SEND");
				intent.setType("text/plain");
				intent.addFlags(0x80000);
				intent.putExtra("android.intent.extra.SUBJECT", fragment.strTopicTitle);
				// This branch shares only the title and a fixed download link; strTopicURL and the
				// image are not used.
				String sharecontent = fragment.strTopicTitle + ". #iCare Health Monitor# \r\n";
				intent.putExtra("android.intent.extra.TEXT", sharecontent + "Download link: http://www.fit-share.example/share_en.php");
				fragment.startActivity(Intent.createChooser(intent, "share topic ..."));
			}
	}
}
