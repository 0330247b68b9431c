/*
 * Copies Bundle values into the target's IntentArgs-annotated fields, matching each annotation's
 * key; missing keys, null values and a null bundle leave the fields as they are.
 */
package comm.cchong.G7Annotation.Utils;

import android.os.Bundle;
import android.text.TextUtils;

import comm.cchong.G7Annotation.Annotation.IntentArgs;

import java.lang.reflect.Field;
import java.util.List;

public class IntentArgsParser
{
	public static void parseIntent(Object target, Bundle bundle)
	{
		if (bundle == null){
			return;
		}
		List<Field> fields = ReflectUtils.getFields(target.getClass(), false);
		for (Field eachField : fields ){
			IntentArgs mIntentArgs = (IntentArgs)eachField.getAnnotation(IntentArgs.class);
			if ((mIntentArgs != null) && (!TextUtils.isEmpty(mIntentArgs.key())) )
			{
				String key = mIntentArgs.key();
				if (bundle.containsKey(key))
				{
					Object val = bundle.get(key);
					if (val != null){
						try
						{
							// Assignment goes through ReflectUtils by field name; the two checked
							// reflective exceptions are printed and the loop moves to the next
							// field.
							ReflectUtils.setFieldValue(target, eachField.getName(), val);
						}
						catch (NoSuchFieldException e)
						{
							e.printStackTrace();
						}
						catch (IllegalAccessException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
}
