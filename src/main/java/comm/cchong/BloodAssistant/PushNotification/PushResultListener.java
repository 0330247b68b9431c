/*
 * Receives a PushPoller status code (PUSH_OK, PUSH_NETFAIL or PUSH_TIMEOUT) and the body.
 */
package comm.cchong.BloodAssistant.PushNotification;

public interface PushResultListener
{
	public void onPushReturn(int status, String msg);
}
