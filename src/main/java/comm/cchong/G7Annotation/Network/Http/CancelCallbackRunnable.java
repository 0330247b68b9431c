/*
 * Hands a cancelled task's response to one callback's onRequestCancelled.
 * HttpRequestTask.onCancelled posts one of these per callback to the main-looper handler.
 */
package comm.cchong.G7Annotation.Network.Http;

import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

final class CancelCallbackRunnable implements Runnable {
    final HttpRequestTask task;
    final G7HttpRequestCallback callback;
    final G7HttpResponse response;
    
    CancelCallbackRunnable(HttpRequestTask task, G7HttpRequestCallback callback, G7HttpResponse result) {
        this.task = task;
        this.callback = callback;
        response = result;
    }
    
    @Override
    public final void run() {
        callback.onRequestCancelled(response);
    }
}
