/*
 * Click listener that calls one stored method on its target with the clicked View, made accessible
 * first so private handlers work; an exception thrown by the handler or an access failure is
 * printed, not rethrown.
 */
package comm.cchong.G7Annotation.Utils;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class MethodClickListener
implements View.OnClickListener
{
	final Method method;
	final Object target;

	MethodClickListener(Method method, Object target)
	{
		this.method = method;
		this.target = target;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			this.method.setAccessible(true);
			this.method.invoke(this.target, new Object[] { v });
		}
		catch (InvocationTargetException ie)
		{
			ie.printStackTrace();
		}
		catch (IllegalAccessException ie)
		{
			ie.printStackTrace();
		}
	}
}
