/*
 * Share button handler for PedometerStaticFragment. It builds a text from the fragment's displayed
 * step text and the calories for the switcher's count. For China users it opens the app's share
 * dialog set up for four platforms with a link carrying the content, display name and photo, each
 * URL-encoded. For others it opens a system chooser for a plain-text share.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function;

import android.content.Intent;
import android.view.View;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;

final class ShareClickListener implements View.OnClickListener {
	final PedometerStaticFragment fragment;
	
	ShareClickListener(final PedometerStaticFragment fragment) {
		super();
		this.fragment = fragment;
	}
  
	public final void onClick(View view) {
		try {
			// Calories use the full count in the switcher, while the shared text quotes mTextStep,
			// which shows the steps left after claimed coins.
			int step = fragment.mNumberSwitcher.getNumber();
			int calories = fragment.mPedometerManager.getCalories(step, fragment.getActivity());
			
			if (BloodApp.getInstance().isChinaUser()) {
				StringBuilder strBuilder = new StringBuilder();
				strBuilder.append("我今天走了").append(fragment.mTextStep.getText().toString()).append("步, ").append(fragment.getString(R.string.cc_calories)).append(" ≈ ").append(calories).append(fragment.getString(R.string.cc_calories_unit));
				
				// The one-argument URLEncoder.encode uses the platform default charset.
				String url = "http://www.share-site.example/share.php?content=" 
							 + URLEncoder.encode(strBuilder.toString())
							 + "&username=";
				
				AccountInfo cUser = BloodApp.getInstance().getCCUser();
				url += URLEncoder.encode(BBSTextUtils.getDisplayName(cUser.Username, cUser.Nickname));
				url += "&userphoto=";
				url += URLEncoder.encode(AccountInfo.getUsablePhoto(cUser.Photo));
	    
				CChongShareDialog shareDialog = new CChongShareDialog();
				shareDialog.setData(fragment.getActivity());
	    
				shareDialog.setWeixinPlatform("", 
						 strBuilder.toString(),
						 fragment.getResources().getString(R.string.cc_share_default_image),
						 url
					);
	    
				shareDialog.setFriendsPlatform(strBuilder.toString(),
							 "",
							 fragment.getResources().getString(R.string.cc_share_default_image),
							 url
						 );
	    
				// Weibo takes the fragment's callback, so the result comes back as a toast through
				// ShareWeiboCallback.
				shareDialog.setWeiboPlatform(strBuilder.toString() + " #健康助手-用手机做体检#",
							"",
							fragment.callback);
				
				shareDialog.setQZonePlatform(strBuilder.toString(),
							"",
						 	fragment.getResources().getString(R.string.cc_share_default_image),
						 	url,
						 	fragment.getResources().getString(R.string.cc_share_default_image)
						 );
	    
				fragment.showDialog(shareDialog, "DAUshare");	  
			} else {
				Intent intent = new Intent("android.intent.action.SEND");
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				StringBuilder strBuilder = new StringBuilder();
				strBuilder.append("Today I walk ").append(fragment.mTextStep.getText().toString()).append("steps, ").append(fragment.getString(R.string.cc_calories)).append(" ≈ ").append(calories).append(fragment.getString(R.string.cc_calories_unit));
				// The subject is set before the extra line is appended, so only the body carries
				// the extra line, with no separator.
				intent.putExtra("android.intent.extra.SUBJECT", strBuilder.toString());
				strBuilder.append("Download link: http://www.app-site.example/share_en.php");
				intent.putExtra("android.intent.extra.TEXT", strBuilder.toString());
	      
				fragment.startActivity(Intent.createChooser(intent, "share my steps info ..."));
				return;
			}
		} catch (Exception e) {
		}
	}
}
