/*
 * Tap handler that sets the fragment's mAnswer to 1 and then refreshes its radio group.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class Answer1ClickListener implements View.OnClickListener
{
	final VisionSeruoFragment fragment;

	Answer1ClickListener(VisionSeruoFragment _fragment)
	{
		fragment = _fragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.mAnswer = 1;
		fragment.updateRadioGrp();
	}
}
