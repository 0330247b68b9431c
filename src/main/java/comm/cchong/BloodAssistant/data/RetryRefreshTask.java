/*
 * Runs after DelayedRetryTask's delay and calls the manager's non-forced getRemoteData, so
 * shouldUpdate decides again.
 */
package comm.cchong.BloodAssistant.data;

final class RetryRefreshTask implements Runnable {
	final DelayedRetryTask task;

	RetryRefreshTask(DelayedRetryTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.manager.getRemoteData(this.task.context, null);
	}
}
