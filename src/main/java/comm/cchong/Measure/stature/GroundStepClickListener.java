/*
 * Click handler that switches the stature fragment to the ground step, so LocationUpdateListener
 * then writes altitude readings into mGaodu1.
 */
package comm.cchong.Measure.stature;

import android.view.View;

final class GroundStepClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        owner.setStepState(StepState.SetepState_GROUND);
    }

	GroundStepClickListener(StatureFragment fragment) {
		owner = fragment;
	}

	final StatureFragment owner;
}
