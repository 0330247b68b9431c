/*
 * Wraps the result activity's resetLayoutProc in a Runnable so the layout reset can be scheduled.
 */
package comm.cchong.Measure.xinli;

final class XinliZibizhengResetLayoutRunnable implements Runnable
{
	final XinliZibizhengResultActivity activity;
	XinliZibizhengResetLayoutRunnable(XinliZibizhengResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		activity.resetLayoutProc();
	}
}
