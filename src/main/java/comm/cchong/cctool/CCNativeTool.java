/*
 * Wraps the native library "cctool", loaded once when the class initializes, and keeps a device id
 * stored in two places. getCYId reads the id from the default shared preferences and from a file
 * written with DataOutputStream.writeUTF. The file copy wins and is written back to preferences; a
 * value found only in preferences is rewritten to the file; null means neither held one.
 * startDetect hands the package name and the given ids to native code, adding the current user's
 * serial number from API 17 on.
 */
package comm.cchong.cctool;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.DataOutputStream;

public class CCNativeTool {

	private static final String KEY = "comm.cchong.ccuuid.CCNativeTool.KEY";
	private static final String TAG = "DETECT";

	private static native int startDetect(String str1, String str2, String str3, String str4);
	public static native String encode(String[] strings);

	public  static native String jniGetCYId(String str1,String str2,String str3,String str4,
			String str5,String str6,String str7,String str8);

	static {
		System.loadLibrary("cctool");
	}

	public static String getCYId(Context context, String file_path) {

		String cy_id_file = "";
		String cy_id_pref = "";

		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		if (sp.contains(KEY)) {
			cy_id_pref = sp.getString(KEY, "");
		}
		final File cy_id_path = new File(file_path);
		try {
			// A missing or unreadable file is caught, leaving cy_id_file empty so the preference
			// value can still be used.
			DataInputStream reader = new DataInputStream(new FileInputStream(cy_id_path));
			cy_id_file = reader.readUTF();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(cy_id_pref) || !TextUtils.isEmpty(cy_id_file)) {
			// the id stored in the file wins and is copied back to the preferences
			if (!TextUtils.isEmpty(cy_id_file)) {
				sp.edit().putString(KEY, cy_id_file).commit();
				return cy_id_file;
			}
			// Write failures are ignored here, and the preference value is returned either way.
			try {
				DataOutputStream writer = new DataOutputStream(new FileOutputStream(cy_id_path));
				writer.writeUTF(cy_id_pref);
				writer.close();
			} catch (Exception e) {
			}
			return cy_id_pref;
		}
		return null;
	}
	public static int startDetect(Context context, String qid, String channel) {
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return startDetect(context.getPackageName(), qid, channel, null);
		}else{
			return startDetect(context.getPackageName(), qid, channel, CCNativeTool.getUserSerial(context));
		}
	}
	@TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)  
	private static String getUserSerial(Context context) {
		final Object userManagerObj = context.getSystemService(Context.USER_SERVICE);
		if (userManagerObj == null) {
			return null;
		}
		long userSerial = ((UserManager)userManagerObj).getSerialNumberForUser(Process.myUserHandle());
		return userSerial + "";
	}
}
