/*
 * Process-wide singleton that forwards LogSink calls to a LogDispatcher. addLog, sendLogs and
 * flush run as queued TaskExecutor tasks, and submit runs through executeNow. removeLog is
 * forwarded directly on the caller's thread. getInstance returns null until it is first called
 * with a non-null context.
 */
package app.analytics;

import android.content.Context;

import com.sdk.analytics.TaskExecutor;
import com.sdk.analytics.net.ApiClient;
import com.sdk.analytics.net.ClientListener;

public final class LogManager implements LogSink {

	private Context context;
	LogSink sender;
	private static LogManager instance = null;

	public static synchronized LogManager getInstance(Context context) {
		if(instance == null && context != null) {
			instance = new LogManager(context);
		}
		return instance;
	}

	private LogManager(Context context){
		// The singleton holds the application context, not the caller's, for its whole lifetime.
		this.context = context.getApplicationContext();
		sender = new LogDispatcher(this.context);
	}
	
	private void setSender(LogSink sender){
		this.sender = sender;
	}

	@Override
	public void sendLogs() {
		TaskExecutor.execute(new SendTask(this));
	}

	@Override
	public void addLog(MessageWriter item) {
		TaskExecutor.execute(new AddLogTask(this, item));
	}

	public void bindSender(ApiClient apiClient){
		if(apiClient != null && sender != null){
			apiClient.setListener((ClientListener) sender);
		}
	}

	@Override
	public void flush() {
		TaskExecutor.execute(new FlushTask(this));
	}

	@Override
	public void removeLog(MessageWriter item) {
		sender.removeLog(item);
	}
	
	@Override
	public void submit() {
		TaskExecutor.executeNow(new SubmitTask(this));
	}
}
