/*
 * Click listener that passes a tap straight to its fragment's buyBP_device method. It holds no
 * state besides that fragment reference.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;

final class BuyDeviceClickListener implements View.OnClickListener
{
	final BloodPressureDeviceMeasureFragment2 fragment;

	BuyDeviceClickListener(BloodPressureDeviceMeasureFragment2 bloodpressuredevicemeasurefragment2)
	{
		super();
		fragment = bloodpressuredevicemeasurefragment2;
	}

	@Override
	public final void onClick(View view)
	{
		fragment.buyBP_device();
	}
}
