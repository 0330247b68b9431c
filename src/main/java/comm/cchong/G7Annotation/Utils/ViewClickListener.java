/*
 * Click listener that calls one reflected method on a target, passing the clicked View as its only
 * argument.
 */
package comm.cchong.G7Annotation.Utils;

import android.view.View;

import java.lang.reflect.Method;

final class ViewClickListener implements View.OnClickListener
{
	final Method method;
	final Object target;

	ViewClickListener(Method method, Object target)
	{
		this.method = method;
		this.target = target;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			// The method must accept exactly one View parameter. Any failure is printed and
			// swallowed, so the click never throws.
			this.method.invoke(this.target, new Object[] { v });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
