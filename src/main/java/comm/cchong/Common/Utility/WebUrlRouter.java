/*
 * Maps a web URL to a (type, Intent) pair by testing path patterns in a fixed order after dropping
 * any query string; the first match wins. Patterns are found anywhere in the URL, not anchored, so
 * "/home" also matches a longer path that contains it. Clinic URLs start a clinic-list request and
 * return null, as do unmatched URLs.
 */
package comm.cchong.Common.Utility;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps.GoldModuleDownloadAppsActivity;
import comm.cchong.BloodAssistant.data.DailyRequestManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.MainActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public final class WebUrlRouter {
	public static final String ACTION_HEALTH_PROGRAM_RECORD = "health_program_record";	
	
	public static Pair<WebUrlType, Intent> getIntentFromURL(Context context, String url){
		Intent resultIntent = null;
		WebUrlType type = null;
		if(url.contains("?")){
			url = url.substring(0, url.indexOf("?"));
		}
		
		
		Matcher diaryHomeMatcher = matchUrl(url, "/home");
		if(diaryHomeMatcher.find()){
			// The home, symptom-checker and news matches all open MainActivity with "f0" set to 2,
			// 1 or 3, plus FLAG_ACTIVITY_CLEAR_TOP.
			resultIntent = NV.buildIntent(context, MainActivity.class, "f0", 2);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			type = WebUrlType.WEB_URL_TYPE_HOME;
		}else if(matchUrl(url, "objc://symptom_checker").find()){
			resultIntent = NV.buildIntent(context, MainActivity.class, "f0", 1);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			type = WebUrlType.WEB_URL_TYPE_HOME_KNOWLEDGE;
		}else if(matchUrl(url, "/health_news").find()){
			resultIntent = NV.buildIntent(context, MainActivity.class, "f0", 3);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			type = WebUrlType.WEB_URL_TYPE_HOME;
		}else{
			Matcher matcher = matchUrl(url, "/clinics/(\\d+)/ask");
			if(!matcher.find()){
				matcher = matchUrl(url, "/clinics/(\\d+)/problems");
			}
			
			// find(0) resets the matcher and searches from the start, so a match already found by
			// the first pattern's find() is seen again here.
			if(matcher.find(0)){
				DailyRequestManager.getInstance().getClinicList();
				return null;
			}else if(matchUrl(url, "/webapp/news/red_black/submit_new").find()){	// try redirect to red & black page
				type = WebUrlType.WEB_URL_TYPE_RED_BLACK;
			}else if(matchUrl(url, "webapp/news/([a-z0-9]+)/doc_comments/$").find()){	// try redirect to doctor's comments page
				type = WebUrlType.WEB_URL_TYPE_DOCTOR_COMMENTS;
			}else if (url.endsWith("/webapp/download_app")||url.endsWith("/webapp/download_app/")){
				resultIntent=NV.buildIntent(context, GoldModuleDownloadAppsActivity.class,"c000", context.getString(R.string.register_selection_login_before_downloadapp),
		                    "c001", true);
				type=WebUrlType.WEB_URL_TYPE_DOWNAPP;
			}else{
				return null;
			}

		}
		
		return new Pair<WebUrlType, Intent>(type, resultIntent);
	}
	
	protected static Matcher matchUrl(String url, String comparedUrl){
		// Each call compiles its pattern anew, and comparedUrl is a regular expression, not a
		// literal path.
		return Pattern.compile(comparedUrl).matcher(url);
	}
	
	public static Intent jumpHealthProgram(Context c, String url, int healthProgramsCount, String healthProgramTag, String action){
		if(url.contains("?")){
			url = url.substring(0, url.indexOf("?"));
		}
		
		// The tip branch runs unless the URL is a record URL or a subscribe URL with tag "yuer" or
		// "jianfei". Here && binds tighter than ||.
		if((!Pattern.compile("/webapp/health_program/([a-z0-9]+)/subscribe/$").matcher(url).find()
				|| !"yuer".equals(healthProgramTag) && !"jianfei".equals(healthProgramTag))
				&& !Pattern.compile("/webapp/health_program/([a-z0-9]+)/tip/([0-9]+)/record/$").matcher(url).find()){
			Matcher urlTipMatcher = Pattern.compile("/webapp/health_program/([a-z0-9]+)/tip/([0-9]+)/$").matcher(url);
			// A tip id beyond int range makes Integer.valueOf throw NumberFormatException.
			if(urlTipMatcher.find()){
				// tip id is parsed but not used
				Integer.valueOf(urlTipMatcher.group(2)).intValue();
			}
		}

		// Every path through the method returns null.
		return null;
	}
}
