/*
 * Holds an activity, a target class and an argument array fixed at construction, and on each view
 * click passes all three unchanged to NV.o.
 */
package comm.cchong.Common.Utility;

import android.app.Activity;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class NavigationClickListener implements View.OnClickListener {
	final Activity activity;
	final Class targetClass;
	final Object[] args;

	NavigationClickListener(Activity a, Class s, Object[] vs) {
		this.activity = a;
		this.targetClass = s;
		this.args = vs;
	}

	@Override
	public final void onClick(View v) {
		NV.o(this.activity, this.targetClass, this.args);
	}
}
