/*
 * Executor task that hands one MessageWriter to the LogManager's sender through addLog when it
 * runs.
 */
package app.analytics;

import com.sdk.analytics.Task;

final class AddLogTask extends Task {
    final LogManager manager;
    final MessageWriter writer;

    AddLogTask(LogManager manager, MessageWriter writer) {
        this.manager = manager;
        this.writer = writer;
    }

    @Override
    public void perform() {
        manager.sender.addLog(writer);
    }

}
