/*
 * Operations for buffering log writers, persisting them and sending them.
 */
package app.analytics;

public interface LogSink {
	public void addLog(MessageWriter item);
	public void removeLog(MessageWriter item);
	public void flush();
	public void sendLogs();
    public void submit();
}
