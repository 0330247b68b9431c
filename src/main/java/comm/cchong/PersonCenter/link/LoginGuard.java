/*
 * Returns true when the app's current user has a non-empty username; otherwise it passes the
 * context and CChongLoginActivity40 to NV.o and returns false.
 */
package comm.cchong.PersonCenter.link;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

public final class LoginGuard {

	public static boolean checkUser(Context context) {
		boolean isLogin = true;
		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			isLogin = false;
			NV.o(context, CChongLoginActivity40.class);
		}
		return isLogin;
	}
}
