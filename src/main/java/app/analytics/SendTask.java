/*
 * Executor task that calls the sender's sendLogs, which uploads only when a network is available.
 */
package app.analytics;

import com.sdk.analytics.Task;

final class SendTask extends Task {
    final LogManager manager;

    SendTask(LogManager manager) {
        this.manager = manager;
    }

    @Override
    public void perform() {
        manager.sender.sendLogs();
    }

}
