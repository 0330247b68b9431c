/*
 * Static entry point taking a message string; its body performs no action.
 */
package comm.cchong.BloodAssistant.PushNotification;

public final class NotificationHelper 
{
	public static void notify(String msg)
	{
	}
}
