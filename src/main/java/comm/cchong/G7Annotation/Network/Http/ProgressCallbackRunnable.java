/*
 * Passes one batch of progress values, unchanged, to a single callback's onRequestProgress.
 * HttpRequestTask posts one of these per callback on the main-looper handler.
 */
package comm.cchong.G7Annotation.Network.Http;

import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;

final class ProgressCallbackRunnable implements Runnable {
    final HttpRequestTask task;
    final G7HttpRequestCallback callback;
    final Integer[] progress;
    
    ProgressCallbackRunnable(HttpRequestTask task, G7HttpRequestCallback callback, Integer[] i) {
        this.task = task;
        this.callback = callback;
        this.progress = i;
    }
    
    @Override
    public final void run() {
        this.callback.onRequestProgress(this.progress);
    }
}
