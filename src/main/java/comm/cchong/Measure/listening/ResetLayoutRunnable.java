/*
 * Runnable that calls activity.resetLayoutProc when run, so the call can be posted for later.
 */
package comm.cchong.Measure.listening;

final class ResetLayoutRunnable implements Runnable
{
	ResetLayoutRunnable(final ListenMeasureResultActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		activity.resetLayoutProc();
	}

	final ListenMeasureResultActivity activity;
}
