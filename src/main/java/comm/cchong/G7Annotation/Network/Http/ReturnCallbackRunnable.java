/*
 * Hands a finished request's response to one callback's onRequestReturn.
 * HttpRequestTask.onPostExecute posts one of these per callback to the main-looper handler, and
 * only when the request was not cancelled.
 */
package comm.cchong.G7Annotation.Network.Http;

import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

final class ReturnCallbackRunnable implements Runnable {
    final HttpRequestTask task;
    final G7HttpRequestCallback callback;
    final G7HttpResponse response;
    
    ReturnCallbackRunnable(HttpRequestTask task, G7HttpRequestCallback callback, G7HttpResponse response) {
        this.task = task;
        this.callback = callback;
        this.response = response;
    }
    
    @Override
    public final void run() {
        this.callback.onRequestReturn(this.response);
    }
}
