/*
 * Runnable posted after a failed push-stat send; it repeats logPush with the stored arguments and
 * a failure count one higher.
 */
package comm.cchong.BloodAssistant.data;

final class PushLogRetry implements Runnable {
    
    final PushLogCallback callback;
    
    PushLogRetry(PushLogCallback cb) {
        this.callback = cb;
    }
    
    @Override
    public final void run() {
        this.callback.manager.logPush(this.callback.type, this.callback.source, this.callback.extraInfo, this.callback.failedCount + 1, this.callback.appCtx);
    }
}
