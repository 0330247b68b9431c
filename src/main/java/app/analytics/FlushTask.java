/*
 * Executor task that calls the LogManager sender's flush, writing buffered logs to the cache
 * store.
 */
package app.analytics;

import com.sdk.analytics.Task;

final class FlushTask extends Task {
    final LogManager manager;

    FlushTask(LogManager manager) {
        this.manager = manager;
    }

    @Override
    public void perform() {
        manager.sender.flush();
    }

}
