/*
 * Click listener that opens BloodPressureBTFixActivity from its fragment's host activity, passing
 * the "fixMode" extra as false.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class FixModeClickListener implements View.OnClickListener
{
    final BloodPressureDeviceMeasureFragment2 fragment;

    FixModeClickListener(BloodPressureDeviceMeasureFragment2 bloodpressuredevicemeasurefragment2)
    {
        super();
        fragment = bloodpressuredevicemeasurefragment2;
    }

    @Override
    public final void onClick(View view)
    {
        // The host activity is fetched from the fragment when the tap happens, so the fragment
        // must be attached at that moment.
        NV.o(fragment.getActivity(), BloodPressureBTFixActivity.class, "fixMode", Boolean.valueOf(false));
    }
}
