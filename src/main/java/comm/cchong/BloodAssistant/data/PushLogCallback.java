/*
 * Callback for push-receipt stat requests that retries on failure. It keeps the original logPush
 * arguments plus the attempt count. On failure it posts a PushLogRetry 500 ms later on the
 * manager's handler, unless the count has reached MAX_FAILED_TIMES; success is ignored.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class PushLogCallback implements OperationCallback {
    
    final PushLogManager manager;
    final int failedCount;
    final Context appCtx;
    final String type;
    final String source;
    final String extraInfo;
    
    PushLogCallback(PushLogManager manager, int failedTimes, Context ctx, String type, String source, String extra_info) {
        this.manager = manager;
        this.failedCount = failedTimes;
        this.appCtx = ctx;
        this.type = type;
        this.source = source;
        this.extraInfo = extra_info;
    }
    
    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception ex) {
        // failedCount is 0 for the first send, so with a limit of 3 a request goes out at most
        // four times: attempts 0, 1 and 2 schedule a retry, and attempt 3 stops.
        if(this.failedCount >= PushLogManager.MAX_FAILED_TIMES) {
            return;
        }
        // 失败的话延时重试
        this.manager.getHandler(appCtx).postDelayed(new PushLogRetry(this), 500);
    }
    
    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        return; // do nothing
    }
}
