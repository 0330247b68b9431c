/*
 * Builds an explicit Intent for a target class from alternating key/value arguments, always adding
 * the calling context's simple class name under "an_from".
 */
package comm.cchong.G7Annotation.Utils;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class IntentBuilder
{
	/**
	 * Each non-null value goes to the putExtra overload for the class
	 * ReflectUtils.mappingBackToPrimaryClass returns for it; null values are skipped. Any failure
	 * returns null, e.g. ("a", 1, "b") reads past the end at index 3 and ends in the outer catch.
	 */
	public static Intent buildIntent(Context context, Class<?> target, Object... args)
	{
		try
		{
			Intent intent = new Intent(context, target);
			intent.putExtra("an_from", context.getClass().getSimpleName());
			int i = 0;
			while (i < args.length)
			{
				String key = (String)args[i];
				Object val = args[(i + 1)];
				if (val != null)
				{
					String.format("args: %s ==> %s", new Object[] { key, val.toString() });
					Class valClass = ReflectUtils.mappingBackToPrimaryClass(val.getClass());
					try
					{
						ReflectUtils.invokeMethod(intent, "putExtra", new Class[] { String.class, valClass }, new Object[] { key, val });
					}
					catch (NoSuchMethodException ne)
					{
						// no matching putExtra overload: fall back to Serializable
						if (!Serializable.class.isAssignableFrom(valClass))
						{
							ne.printStackTrace();
							return null;
						}
						// Reached only when no putExtra overload fits valClass and the value is
						// Serializable; anything else returns null.
						intent.putExtra(key, (Serializable)val);
					}
					catch (Exception e)
					{
						e.printStackTrace();
						return null;
					}
				}
				i += 2;
			}
			return intent;
		}
		catch (Exception e)
		{}
		return null;
	}
}
