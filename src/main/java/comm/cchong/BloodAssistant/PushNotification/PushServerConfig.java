/*
 * Base address and path that PushPoller joins to build the poll URL.
 */
package comm.cchong.BloodAssistant.PushNotification;

public final class PushServerConfig 
{
	public final static String SERVER_ADDR = "http://service.example:12580";
	
	public final static String SERVER_PATH = "/push/";
}
