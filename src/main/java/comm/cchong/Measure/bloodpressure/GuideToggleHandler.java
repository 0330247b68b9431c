/*
 * Flips the device-measure fragment's guide overlay on each message whose what is 1;
 * GuideToggleTimerTask posts these. The fragment's bShowGuide flag holds the shared state, and the
 * flag decides whether mGuideView is shown.
 */
package comm.cchong.Measure.bloodpressure;

import android.os.Handler;
import android.os.Message;

final class GuideToggleHandler extends Handler
{
     final BloodPressureDeviceMeasureFragment bloodPressureDeviceMeasureFragment;

    GuideToggleHandler(BloodPressureDeviceMeasureFragment blooddevicepressuremeasurefragment)
    {
        super();
        bloodPressureDeviceMeasureFragment = blooddevicepressuremeasurefragment;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 1:
            // The flag is flipped first, and its new value picks the visibility. The value 0 is
            // View.VISIBLE and 4 is View.INVISIBLE, which keeps the guide's space in the layout.
            bloodPressureDeviceMeasureFragment.bShowGuide = !bloodPressureDeviceMeasureFragment.bShowGuide;
            if (bloodPressureDeviceMeasureFragment.bShowGuide)
            {
                bloodPressureDeviceMeasureFragment.mGuideView.setVisibility(0);
                bloodPressureDeviceMeasureFragment.mRootView.invalidate();
            } else
            {
                 bloodPressureDeviceMeasureFragment.mGuideView.setVisibility(4);
                 bloodPressureDeviceMeasureFragment.mRootView.invalidate();
            }
            break;
        }
        super.handleMessage(message);
    }
}
