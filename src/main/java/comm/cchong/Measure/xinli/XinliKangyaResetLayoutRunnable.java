/*
 * Wraps the result activity's resetLayoutProc in a Runnable so the layout reset can be scheduled.
 */
package comm.cchong.Measure.xinli;

final class XinliKangyaResetLayoutRunnable implements Runnable
{
	final XinliKangyaResultActivity activity;
	XinliKangyaResetLayoutRunnable(XinliKangyaResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		activity.resetLayoutProc();
	}
}
