/*
 * Click handler that switches the stature fragment to the head step, so altitude readings then go
 * into mGaodu2.
 */
package comm.cchong.Measure.stature;

import android.view.View;

final class HeadStepClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        owner.setStepState(StepState.SetepState_HEAD);
    }

	HeadStepClickListener(StatureFragment fragment) {
		owner = fragment;
	}

	final StatureFragment owner;
}
