/*
 * Runs a task once through a caller-given Executor. doInBackground runs on an executor thread, and
 * onPostExecute, onCancelled and onProgressUpdate run on the main thread through one shared
 * Handler. Cancelling only sets a flag. The flag decides whether the result goes to onPostExecute
 * or onCancelled, and whether progress gets posted at all.
 */
package comm.cchong.G7Annotation.OS;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 与android.os.AsyncTask相同的后台任务，publishProgress为public，便于请求对象在任务外汇报进度
 */
public abstract class AsyncTask<Params, Progress, Result> {
    /**
     * Created lazily on first use; the synchronized getter gives every task the same main-looper
     * Handler.
     */
    private static Handler sHandler;

    private final AtomicBoolean mCancelled = new AtomicBoolean(false);
    /**
     * Makes each instance single-use: a second executeOnExecutor call throws.
     */
    private volatile boolean mStarted = false;

    private static synchronized Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled(Result result) {
    }

    public final boolean isCancelled() {
        return mCancelled.get();
    }

    /**
     * Only the first call returns true. A running doInBackground keeps going unless it polls
     * isCancelled itself.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return mCancelled.compareAndSet(false, true);
    }

    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, final Params... params) {
        if (mStarted) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        mStarted = true;
        // Runs on whichever thread calls executeOnExecutor, before the background work is handed
        // to the executor.
        onPreExecute();
        exec.execute(new Runnable() {
            @Override
            public void run() {
                Result result = null;
                try {
                    result = doInBackground(params);
                } finally {
                    // Posted from finally, so a callback reaches the main thread even when
                    // doInBackground throws. In that case result is null and the exception still
                    // propagates on the executor thread.
                    postResult(result);
                }
            }
        });
        return this;
    }

    public void publishProgress(final Progress... values) {
        // Cancellation is checked when progress is posted, not when it runs. An update posted just
        // before cancel can still reach onProgressUpdate.
        if (!isCancelled()) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    onProgressUpdate(values);
                }
            });
        }
    }

    private void postResult(final Result result) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread at delivery, so a cancel made after doInBackground
                // finished still routes the result to onCancelled.
                if (isCancelled()) {
                    onCancelled(result);
                } else {
                    onPostExecute(result);
                }
            }
        });
    }
}
