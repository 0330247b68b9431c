/*
 * Executor task that calls the dispatcher's sendLogs, used to send after a scheduled delay.
 */
package app.analytics;

import com.sdk.analytics.Task;

final class DelayedSendTask extends Task {
    final LogDispatcher dispatcher;

    DelayedSendTask(LogDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void perform() {
        dispatcher.sendLogs();
    }

}
