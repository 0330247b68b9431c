/*
 * Long-click listener that calls one reflected method on a target with the View, and turns its
 * return value into the consumed flag.
 */
package comm.cchong.G7Annotation.Utils;

import android.view.View;

import java.lang.reflect.Method;

final class ViewLongClickListener implements View.OnLongClickListener
{
	final Method method;
	final Object target;

	ViewLongClickListener(Method method, Object target)
	{
		this.method = method;
		this.target = target;
	}

	@Override
	public final boolean onLongClick(View v)
	{
		try
		{
			Object ret = this.method.invoke(this.target, new Object[] { v });
			// A Boolean return is used as is. Any other return, including null from a void method,
			// counts as consumed (true).
			return !(ret instanceof Boolean) || (Boolean) ret;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Reached only after an exception, so a failing handler leaves the long press unconsumed.
		return false;
	}
}
