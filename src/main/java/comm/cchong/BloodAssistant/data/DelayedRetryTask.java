/*
 * Runs on a short-lived thread that only posts a RetryRefreshTask through a ContextHandler on the
 * main looper, delayed by 300000 ms (five minutes), so the daily request is tried again later.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;

import comm.cchong.BloodAssistant.handler.ContextHandler;

final class DelayedRetryTask implements Runnable {
	final DailyRequestManager manager;
	final Context context;

	DelayedRetryTask(DailyRequestManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public final void run() {
		new ContextHandler(context, context.getMainLooper()).postDelayed(
				new RetryRefreshTask(this), 300000);
	}
}
