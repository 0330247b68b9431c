/*
 * Reads the current connection from ConnectivityManager: whether any network is active, and, for
 * mobile data with a system proxy set, the proxy host and port.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

public final class NetworkUtils
{

    public static boolean getNetworkState(Context context)
    {
        // True whenever an active network exists; unlike getNetType, this method does not check
        // the manager for null.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * Returns null when there is no connectivity service or no active network, on Wi-Fi, on other
     * network types, and on mobile without a default proxy host. Only the mobile case with a proxy
     * returns a ProxyInfo, with host and port from android.net.Proxy and wap set to true.
     */
    public static ProxyInfo getNetType(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ProxyInfo proxyInfo = null;
        if (null == connectivityManager) {
        	return proxyInfo;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (null == networkInfo) {
            return proxyInfo;
        }

        String typeName = networkInfo.getTypeName();
        if (typeName.equalsIgnoreCase("WIFI")) {
        	return proxyInfo;
        }

        if (typeName.equalsIgnoreCase("MOBILE"))
        {
            String defaultHost = Proxy.getDefaultHost();
            if ((defaultHost != null) && (!defaultHost.equals(""))) {
	            proxyInfo = new ProxyInfo();
	            proxyInfo.setProxy(defaultHost);
	            proxyInfo.setPort(Proxy.getDefaultPort());
	            proxyInfo.setWap(true);
            }
         }
        	
        return proxyInfo;
    }
}
