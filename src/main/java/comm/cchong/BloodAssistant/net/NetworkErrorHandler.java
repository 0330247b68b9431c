/*
 * Reacts to a network status code by forcing a re-login through AutoLoginManager when the code is
 * 302, and does nothing for any other code.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import comm.cchong.BloodAssistant.data.AutoLoginManager;

public final class NetworkErrorHandler
{
    public static void handleNetworkError(Context context, int statusCode)
    {
        if (statusCode == 302) {
        	AutoLoginManager.getInstance(context).startLogin(true);
        }
     }
}
