/*
 * Static helpers for unit conversion, price and date formatting, phone-number checks, foreground
 * detection, and remembering the last exited activity. setLastExitActivity and
 * getLastExitActivityIntent share one private preferences file. The first stores an activity's
 * class name and its parameters as a JSON array, and the second rebuilds an Intent from them
 * through NV.buildIntent.
 */
package comm.cchong.Common.Utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;

import comm.cchong.G7Annotation.Navigator.NV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils {
	public static int dpToPx(Context c, float dipValue) {
		// The float result is truncated, so 10dp at density 1.5 gives 15, and 1.3dp at density 1.5
		// (1.95) gives 1.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, c.getResources().getDisplayMetrics());
	}

	public static String formatPrice(int price) {
		// Only zero gets the "免费" text; any other value, negative included, is prefixed with "￥".
		if(price == 0) {
			return "免费";
		} else {
			return "￥" + price;
		}
	}
	
	/**
	 * Positive prices print as "N 元" and zero as "免费"; any negative price falls through to "1 元".
	 */
	public static String formatPrice1(int price) {
		if(price > 0) {
			return String.format("%d 元", price);
		}else if (price==0) {
			return "免费";
		}
		
		return "1 元";
	}
	
	public static String getDateToday() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String dateStr = sdf.format(new Date());
		return dateStr;
	}
	
	public static int getIntDateToday() {
		Date d = new Date();
		// Date.getYear counts years since 1900 and getMonth is zero-based, so getYear 124,
		// getMonth 2 and getDate 5 yield 1240205.
		return d.getYear() * 10000 + d.getMonth() * 100 +d.getDate();
	}

	public static Intent getLastExitActivityIntent(Context c) {
		Intent i = null;
		SharedPreferences pref = c.getSharedPreferences("last_exit_activity_pref",Context.MODE_PRIVATE);
		
		String lastActivityName = pref.getString("last_exit_activity_class", "");
		// An empty or absent class name means nothing was stored, and null is returned.
		if(!TextUtils.isEmpty(lastActivityName)) {
			Class lastActivity = null;
			try {
				lastActivity = Class.forName(lastActivityName);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				// A stored class name that no longer loads yields null.
				return i;
			}

			String lastActivityParam = pref.getString("last_exit_activity_param","");
			// setLastExitActivity always writes a JSON array, so even no parameters arrive here as
			// "[]" and take this branch with an empty array. A malformed array leaves the result
			// null.
			if(!TextUtils.isEmpty(lastActivityParam)) {
				try {
					JSONArray jArray = new JSONArray(lastActivityParam);
					ArrayList<Object> params = new ArrayList<Object>();
					for(int ll = 0; ll < jArray.length(); ll ++) {
						params.add(jArray.get(ll));
					}
					i = NV.buildIntent(c, lastActivity, params.toArray());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else {
				i = NV.buildIntent(c, lastActivity);
			}
		}
		
		return i;
	}

	public static boolean isApplicationForeground(Context c) {
		c = c.getApplicationContext();
		if(c == null) {
			return false;
		}
		
		
		boolean isApp = false;
		ActivityManager activityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null) {
			return false;
		}

		String packageName = c.getPackageName();
		for (RunningAppProcessInfo appProcess : appProcesses) {
			// Only a process whose name equals the package name exactly counts, so a process with
			// a ":suffix" name is ignored.
			if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
				isApp = true;
				break;
			}
		}
		
		return isApp;
	}
	
	public static boolean isApplicationForeground(Context c, String packageName) {
		c = c.getApplicationContext();
		if(c == null) {
			return false;
		}
		
		
		boolean isApp = false;
		ActivityManager activityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null) {
			return false;
		}

		for (RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
				isApp = true;
				break;
			}
		}
		
		return isApp;
	}

	public static boolean isValidCellphone(String str) {
		String regex = "[0-9]{11}";
		// Pattern.matches requires the whole string to match, so exactly 11 digits pass. Anything
		// longer, shorter or containing other characters fails.
		return Pattern.matches(regex, str);
	}

	public static void setLastExitActivity(Context c, Activity act, Object... params) {
		SharedPreferences pref = c.getSharedPreferences("last_exit_activity_pref",Context.MODE_PRIVATE);
		
		// A null activity clears every stored key, so a later getLastExitActivityIntent returns
		// null.
		if(act == null) {
			pref.edit().clear().commit();
		}else {
			// The even-count check on params only runs when Java assertions are enabled; otherwise
			// any count is stored.
			assert(params.length % 2==0);
			JSONArray jArray = new JSONArray();
			for(int ll = 0; ll < params.length; ll ++) {
				jArray.put(params[ll]);
			}

			pref.edit().putString("last_exit_activity_class", act.getClass().getName()).putString("last_exit_activity_param", jArray.toString()).commit();
		}
	}
}
