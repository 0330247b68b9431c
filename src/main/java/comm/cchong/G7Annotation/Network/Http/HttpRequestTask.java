/*
 * Runs one G7HttpRequest on the executor chosen by G7HttpClient and relays its lifecycle to every
 * registered callback. Each hook wraps a callback in a Runnable and posts it to
 * G7HttpClient.sHandler, which is built on the main looper, so callbacks run there in posting
 * order: start, then progress, then either return or cancel. A task that finishes or is cancelled
 * removes its own entry from the client's shared task list.
 */
package comm.cchong.G7Annotation.Network.Http;

import android.util.Pair;

import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequest;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;
import comm.cchong.G7Annotation.OS.AsyncTask;

import java.lang.ref.WeakReference;

final class HttpRequestTask extends AsyncTask {
    final G7HttpClient client;
    final G7HttpRequestCallback[] callbacks;
    final G7HttpRequest request;
    
    HttpRequestTask(G7HttpClient client, G7HttpRequestCallback[] callbacks, G7HttpRequest request) {
        this.client = client;
        // The array comes from sendRequest's varargs; when it is empty, the request still runs but
        // no callback is told anything.
        this.callbacks = callbacks;
        this.request = request;
    }
    
    /**
     * Entries are matched by the identity of the weakly held task, since the id is not stored
     * here. The break right after remove is required, because continuing a for-each over the
     * ArrayList after a removal would throw ConcurrentModificationException.
     */
    private void removeTask() {
        for (Pair<Integer, WeakReference<AsyncTask>> t : client.mTasks) {
            WeakReference<AsyncTask> task = t.second;
            if (task.get() == this) {
                client.mTasks.remove(t);
                break;
            }
        }
    }
    
    private void notifyReturn(G7HttpResponse t) {
        super.onPostExecute(t);
        if (!request.isCanceled()) {
            removeTask();
            for (G7HttpRequestCallback callback : callbacks) {
                G7HttpClient.sHandler.post(new ReturnCallbackRunnable(this, callback, t));
            }
        }
    }
    
    private void notifyProgress(Integer... params) {
        for (G7HttpRequestCallback callback : callbacks) {
            G7HttpClient.sHandler.post(new ProgressCallbackRunnable(this, callback, params));
        }
    }
    
    private G7HttpResponse executeRequest() {
        return request.execute();
    }
    
    private void notifyCancelled(G7HttpResponse result) {
        super.onPostExecute(result);
        request.cancel();
        removeTask();
        for (G7HttpRequestCallback callback : callbacks) {
            G7HttpClient.sHandler.post(new CancelCallbackRunnable(this, callback, result));
        }
    }
    
    @Override
    protected final Object doInBackground(Object[] args) {
        // Runs on the executor chosen by dispatchRequest; the response it returns is later cast
        // back to G7HttpResponse.
        return request.execute();
    }
    
    @Override
    protected final void onCancelled(Object result) {
        G7HttpResponse r = (G7HttpResponse) result;
        super.onPostExecute(r);
        // request.cancel() marks the request, and onPostExecute checks isCanceled(), so no return
        // callbacks are posted for a cancelled request.
        request.cancel();
        removeTask();
        for (G7HttpRequestCallback callback : callbacks) {
            G7HttpClient.sHandler.post(new CancelCallbackRunnable(this, callback, r));
        }
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        G7HttpResponse t = (G7HttpResponse) result;
        super.onPostExecute(t);
        // A cancelled request posts no return callbacks and does not remove its entry here;
        // onCancelled does that.
        if (!request.isCanceled()) {
            removeTask();
            for (G7HttpRequestCallback callback : callbacks) {
                G7HttpClient.sHandler.post(new ReturnCallbackRunnable(this, callback, t));
            }
        }
    }
    
    @Override
    protected final void onPreExecute() {
        for (G7HttpRequestCallback callback : callbacks) {
            G7HttpClient.sHandler.post(new StartCallbackRunnable(this, callback));
        }
    }
    
    @Override
    protected final void onProgressUpdate(Object[] params) {
        // Progress values must arrive as an Integer array; any other array type fails this cast.
        Integer[] i = (Integer[]) params;
        for (G7HttpRequestCallback callback : callbacks) {
            G7HttpClient.sHandler.post(new ProgressCallbackRunnable(this, callback, i));
        }
    }
    
}
