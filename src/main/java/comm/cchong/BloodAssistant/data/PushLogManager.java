/*
 * Reports each received push to the push_stat endpoint and also logs it locally. The public static
 * logPush overloads route to a lazily created shared instance with a failure count of zero. The
 * package-level logPush sends a POST whose PushLogCallback retries through PushLogRetry, which
 * calls logPush again with the count raised by one. One ContextHandler and one RequestScheduler
 * are created lazily from the first context's application context and reused afterwards.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.handler.ContextHandler;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.Common.Utility.Logger;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

/**
 * 监测 push 接收情况
 */
public final class PushLogManager {
    
    protected static PushLogManager sPushLogManager = null;
    protected ContextHandler mSafeHandler = null;
    protected RequestScheduler mScheduler = null;
    
    protected static final int MAX_FAILED_TIMES = 3;
    
    public static void logPush(String type, String source, Context ctx) {
        PushLogManager.sharedInstance().logPush(type, source, "", 0, ctx);
    }
    
    /**
     * Runs on every attempt, so the Flurry event and file log repeat once per retry.
     */
    final void logPush(String type, String source, String extra_info, int failedTimes, Context ctx) {
        Logger.logFlurry("PushReceived", "type", type, "source", source);
        Logger.fileLog(ctx, "receive push, type: " + type + ", source: " + source);
        
        String[] params = null; 
        // extra_info is sent only when non-empty; an empty or null value omits the field.
        if(TextUtils.isEmpty(extra_info)) {
            params = new String[] {"type", type, "source", source};
        }
        else {
            params = new String[] {"type", type, "source", source, "extra_info", extra_info};
        }
        
        // type, source and extra_info go into the callback so that a retry can rebuild the same
        // request.
        new GenericRequest(
                "/api/v4/push_stat",
                null,
                params, 
                G7HttpMethod.POST,
                new PushLogCallback(this, failedTimes, ctx, type, source, extra_info)
                ).sendOperation(this.getScheduler(ctx));        
    }

    public static void logPush(String type, String source, String extra_info, Context ctx) {
        PushLogManager.sharedInstance().logPush(type, source, extra_info, 0, ctx);
    }

    
    protected static PushLogManager sharedInstance() {
        if(sPushLogManager == null) {
            sPushLogManager = new PushLogManager();
        }
        return sPushLogManager;
    }
    
    /**
     * Built from the application context, so the shared instance holds no Activity.
     */
    protected final ContextHandler getHandler(Context ctx) {
        if(this.mSafeHandler == null) {
            this.mSafeHandler = new ContextHandler(ctx.getApplicationContext());
        }
        return this.mSafeHandler;
    }
    
    protected final RequestScheduler getScheduler(Context ctx) {
        if(this.mScheduler == null) {
            this.mScheduler = new RequestScheduler(ctx.getApplicationContext());
        }
        return this.mScheduler;
    }
}
