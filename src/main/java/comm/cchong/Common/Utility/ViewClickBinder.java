/*
 * Binds navigation click handlers to views found by id in an activity: c attaches a
 * NavigationClickListener, and cr attaches a NavigationForResultClickListener that carries a
 * request code.
 */
package comm.cchong.Common.Utility;

import android.app.Activity;
import android.view.View;

public final class ViewClickBinder {

	public static void c(Activity context, int viewId, Class<?> clazz, Object... params) {
		View v = context.findViewById(viewId);
		// An id missing from the layout leaves nothing bound and raises no error.
		if (v != null) {
			v.setOnClickListener(new NavigationClickListener(context, clazz, params));
		}
	}

	public static void cr(Activity context, int viewId, int requestCode, Class<?> clazz, Object... params) {
		View v = context.findViewById(viewId);
		if (v != null) {
			v.setOnClickListener(new NavigationForResultClickListener(context, requestCode, clazz, params));
		}
	}
}
