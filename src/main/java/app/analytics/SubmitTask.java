/*
 * Executor task that runs the LogManager sender's submit; LogManager starts it through executeNow.
 */
package app.analytics;

import com.sdk.analytics.Task;

final class SubmitTask extends Task {
    final LogManager manager;

    SubmitTask(LogManager manager) {
        this.manager = manager;
    }

    @Override
    public void perform() {
        manager.sender.submit();
    }

}
