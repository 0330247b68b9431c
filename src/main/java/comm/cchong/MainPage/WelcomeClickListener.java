/*
 * Handles a tap on the welcome screen's ad. It flags the click, closes the welcome screen and
 * starts the activity that normally follows. It then opens the ad's URL in a way chosen by the
 * action string.
 */
package comm.cchong.MainPage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

final class WelcomeClickListener implements View.OnClickListener {

	final WelcomeActivity activity;
	final String action;
	final String url;
		
	WelcomeClickListener(WelcomeActivity welcomeActivity, String _action, String _url) {
		activity = welcomeActivity;
		action = _action;
		url = _url;
	}

	public final void onClick(View v) {

        activity.mbClick = true;
		activity.finish();
		
        // Because the next activity is started first, the ad page opens above it, and leaving the
        // ad returns there.
        NV.o(activity, activity.getNextActivityClass());
        activity.mbNVGoto = true;

        // With "ad", the URL goes to an external viewer through a VIEW intent. With "huodong", it
        // opens in CommonWebViewActivity40 with only z5. Any other action also passes an empty z6.
        if ("ad".equals(action)) {
        	Intent intent = new Intent("android.intent.action.VIEW");
        	intent.setData(Uri.parse(url));
        	activity.startActivity(intent);
        } else if ("huodong".equals(action)) {
        	NV.o(activity, CommonWebViewActivity40.class, "z5", url);
        } else {
        	NV.o(activity, CommonWebViewActivity40.class, "z5", url, "z6", "");
        }
		
	}

}
