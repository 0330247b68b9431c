/*
 * Runnable that calls resetLayoutProc on the held VisionSeruoResultActivity once the queue runs
 * it.
 */
package comm.cchong.Measure.vision;

final class LayoutRunnable2 implements Runnable
{
	final VisionSeruoResultActivity activity;

	LayoutRunnable2(VisionSeruoResultActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void run()
	{
		activity.resetLayoutProc();
	}
}
