/*
 * Handler that reaches its Context only through a weak reference.
 */
package comm.cchong.BloodAssistant.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public final class ContextHandler extends Handler
{
    /**
     * get() returns null once the Context has been collected, so check it before use.
     */
    protected WeakReference<Context> mContext;

    public ContextHandler(Context context)
    {
        super();
        this.mContext = new WeakReference(context);
    }

    public ContextHandler(Context context, Looper looper)
    {
        super(looper);
        this.mContext = new WeakReference(context);
    }
}
