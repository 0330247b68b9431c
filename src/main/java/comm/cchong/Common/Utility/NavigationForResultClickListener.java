/*
 * Holds an activity, a request code, a target class and an argument array fixed at construction,
 * and on each view click forwards them unchanged to NV.or, with the request code second.
 */
package comm.cchong.Common.Utility;

import android.app.Activity;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class NavigationForResultClickListener implements View.OnClickListener {
	final Activity activity;
	final int requestCode;
	final Class targetClass;
	final Object[] args;

	NavigationForResultClickListener(Activity a, int i, Class s, Object[] vs) {
		this.activity = a;
		this.requestCode = i;
		this.targetClass = s;
		this.args = vs;
	}

	@Override
	public final void onClick(View v) {
		NV.or(this.activity, this.requestCode, this.targetClass, this.args);
	}
}
