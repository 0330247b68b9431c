/*
 * Tap handler that asks the held VisionSeruoFragment to show its result; it keeps no state.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class CommitClickListener implements View.OnClickListener
{
	final VisionSeruoFragment fragment;

	CommitClickListener(VisionSeruoFragment _fragment)
	{
		fragment = _fragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.showResult();
	}
}
