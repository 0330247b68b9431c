/*
 * Measurement listener for XinliZibiDirectMeasureActivity. It ignores the numeric syncResult and
 * addScore, and the string syncResult closes the activity without saving anything.
 */
package comm.cchong.Measure.xinli;

import com.fennonex.cardioface.ScoreResultListener;

final class XinliZibiDirectMeasureCallback implements ScoreResultListener
{
	final XinliZibiDirectMeasureActivity activity;
	XinliZibiDirectMeasureCallback(XinliZibiDirectMeasureActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void syncResult(int type, int sid, int score, int run_state, float ration, String reason)
	{
	}
	@Override
	public final void addScore(int value)
	{
	}
	@Override
	public final void syncResult(int type, int sid, String data)
	{
		// Closes on any result, whatever the data text says.
		activity.finish();
	}
}
