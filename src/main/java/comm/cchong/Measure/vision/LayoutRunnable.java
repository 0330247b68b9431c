/*
 * Runnable that calls resetLayoutProc on the held VisionSemangResultActivity once the queue runs
 * it.
 */
package comm.cchong.Measure.vision;

final class LayoutRunnable implements Runnable
{
	final VisionSemangResultActivity activity;

	LayoutRunnable(VisionSemangResultActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void run()
	{
		activity.resetLayoutProc();
	}
}
