/*
 * Runnable on the service's handler that restarts polling when the service's poller thread is
 * missing or has ended. It reposts itself every 300000 ms (five minutes), so polling resumes
 * within that time after a thread dies.
 */
package comm.cchong.BloodAssistant.PushNotification;

final class PushWatchdog implements Runnable
{
    final PushNotificationService service;
    
    PushWatchdog(PushNotificationService service)
    {
        this.service = service;
    }
    
    @Override
    public final void run()
    {
        // A null thread covers the first run after the service starts, which always leads to
        // startNewPush.
        if (service.thread != null && service.thread.isAlive())
        {
            PushLogger.getInstance().log("thread is still alive");
            service.handler.postDelayed(service.runnable, 1000 * 60 * 5);
        }
        else
        {
            PushLogger.getInstance().log("found thread get killed");
            service.startNewPush();
            service.handler.postDelayed(service.runnable, 1000 * 60 * 5);
        }
    }
}
