/*
 * Keeps every value as a string in SharedPreferences, either the default file or a named one
 * opened in mode 0, and reads values back by converting that string with the default value's
 * static valueOf(String). All methods are synchronized on the class, and writes use commit, so
 * they return only after the write finishes.
 */
package comm.cchong.G7Annotation.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils
{
	public static synchronized <T> T get(Context context, String key, T defaultVal)
	{
		return get(PreferenceManager.getDefaultSharedPreferences(context), key, defaultVal);
	}

	private static synchronized <T> T get(SharedPreferences prefs, String key, T defaultVal)
	{
		// The default also gives the fallback text, so a null default throws here and a missing
		// key yields defaultVal.toString().
		Object retVal = prefs.getString(key, defaultVal.toString());
		try
		{
			// convert the stored string back to the default value's type
			retVal = ReflectUtils.invokeStaticMethod(defaultVal.getClass(), "valueOf", new Class[] { String.class }, new Object[] { retVal });
		}
		catch (Exception e)
		{}
		// When conversion fails, e.g. stored "abc" with default 5, the raw String is returned
		// through an unchecked cast, so the mismatch shows up only where the caller uses the
		// result.
		return (T) retVal;
	}

	public static synchronized <T> T getFrom(Context context, String name, String key, T defaultVal)
	{
		return get(context.getSharedPreferences(name, 0), key, defaultVal);
	}

	public static synchronized String getPreference(Context context, String key)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}

	public static synchronized void remove(Context context, String key)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).commit();
	}

	public static synchronized void set(Context context, Object... vals)
	{
		set(PreferenceManager.getDefaultSharedPreferences(context), vals);
	}

	private static synchronized void set(SharedPreferences perferences, Object... vals)
	{
		// Arguments alternate key and value; e.g. ("a", 1, "b", true) stores "1" and "true". An
		// empty or odd-length list throws before anything is written.
		if ((vals.length == 0) || (vals.length % 2 != 0)) {
			throw new RuntimeException("params need key value pairs");
		}
		SharedPreferences.Editor editor = perferences.edit();
		for (int i = 0; i < vals.length - 1;  i += 2) {
			editor.putString(vals[i].toString(), vals[(i + 1)].toString());
		}
		editor.commit();
	}

	public static synchronized void setPreference(Context context, String key, String value)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	public static synchronized void setTo(Context context, String name, Object... vals)
	{
		set(context.getSharedPreferences(name, 0), vals);
	}
}
