/*
 * Entry point for incoming URIs: it finishes itself at once, then dispatches on the URI string.
 * Problem links open OthersProblemDetailActivity. Pedometer links trigger an account request whose
 * reply StepCounterLoginCallback handles. Clinic-problem and article links are matched and
 * dropped. Any exception while parsing falls back to MainActivity.
 */
package comm.cchong.Common.ExActivity;

import android.net.Uri;
import android.os.Bundle;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.response.FriendsResponse;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.AskQuestion.OthersProblemDetailActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class URILauncherActivity extends CCSupportActivity {

	private void getAccountInfoFromServer(final String unionId){
		// Example: unionId "abc" gives "/api/pedometer/friends/?union_id=abc".
		String url = "/api/pedometer/friends/" + "?union_id=" + unionId;
    	GenericRequest request = new GenericRequest(url, FriendsResponse.class,
    			new StepCounterLoginCallback(URILauncherActivity.this));
    	new RequestScheduler(this).sendOperation(request);
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri uri = getIntent().getData();
		processUri(uri);
	}

	protected void processUri(Uri uri) {
		// finish() only marks the activity for finishing; the code below still runs and can start
		// other activities.
		finish();
		try {
			String path = uri.toString();

			// Patterns are tried in order, so a clinic-problem link returns here before any later
			// check runs.
			Pattern regex = Pattern.compile("/clinics/(\\d+)/problems");
			Matcher matcher = regex.matcher(path);
			if(matcher.find()) {
				return;
			}

			regex = Pattern.compile("/problem/(\\d+)");
			matcher = regex.matcher(path);
			// For example, ".../problem/123" passes "123" under key "f1".
			if(matcher.find()) {
				new StringBuilder("problem id: ").append(matcher.group(1));
				NV.o(this,OthersProblemDetailActivity.class,new Object[]{"f1",matcher.group(1)});
				return;
			}
			
			regex = Pattern.compile("/articles/(\\d+)");
			matcher = regex.matcher(path);
			if (matcher.find()) {
				return;
			}
			
			if(path.contains("pedometer")){
				// Takes the text after the first "union_id=" up to "&token", so
				// "union_id=abc&token=x" gives "abc". Without "union_id=", indexing [1] throws and
				// control lands in the catch.
				String unionid = path.split("union_id=")[1].split("&token")[0];
				getAccountInfoFromServer(unionid);
				return;
			}			
		} catch (Exception e) {
			// Also reached when the intent has no data, because uri.toString() then throws on
			// null.
			e.printStackTrace();
			
			NV.o(this, MainActivity.class,new Object[]{});
		}
	}
}
