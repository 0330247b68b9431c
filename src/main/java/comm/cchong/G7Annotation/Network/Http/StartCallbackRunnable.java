/*
 * Tells one callback that its request is about to run by calling onRequestStart.
 * HttpRequestTask.onPreExecute posts one of these per callback on the main-looper handler.
 */
package comm.cchong.G7Annotation.Network.Http;

import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;

final class StartCallbackRunnable implements Runnable {
    final HttpRequestTask task;
    final G7HttpRequestCallback callback;
    
    StartCallbackRunnable(HttpRequestTask task, G7HttpRequestCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onRequestStart();
    }
}
