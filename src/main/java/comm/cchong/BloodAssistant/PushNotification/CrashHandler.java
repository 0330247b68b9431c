/*
 * Default uncaught-exception handler that PushNotificationService.onCreate installs. On any
 * uncaught exception it only passes a fixed message to PushLogger.
 */
package comm.cchong.BloodAssistant.PushNotification;

final class CrashHandler implements Thread.UncaughtExceptionHandler 
{
    final PushNotificationService service;
    
    CrashHandler(PushNotificationService service)
    {
        this.service = service;
    }
    
    @Override
    public final void uncaughtException(Thread thread, Throwable ex)
    {
        PushLogger.getInstance().log("uncaught exception");
    }
}
