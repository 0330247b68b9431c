/*
 * The two-argument overload forwards to the three-argument one with a null callback; that method's
 * body is empty.
 */
package comm.cchong.Common.Utility;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;

public final class UsageUploader {

	public static void uploadUsageInfo(final Context c, final String url) {
		uploadUsageInfo(c, url, null);
	}

	public static void uploadUsageInfo(final Context c, final String url, OperationCallback callback) {
	}
}
