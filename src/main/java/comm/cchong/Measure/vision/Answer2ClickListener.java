/*
 * Tap handler that sets the fragment's mAnswer to 2 and then refreshes its radio group.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class Answer2ClickListener implements View.OnClickListener
{
	final VisionSeruoFragment fragment;

	Answer2ClickListener(VisionSeruoFragment _fragment)
	{
		fragment = _fragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.mAnswer = 2;
		fragment.updateRadioGrp();
	}
}
