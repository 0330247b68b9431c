/*
 * Timer task that posts a message with what set to 1 to the fragment's mHandler on every run. This
 * way the guide toggle runs on the handler's thread, not the timer's thread.
 */
package comm.cchong.Measure.bloodpressure;

import android.os.Message;

import java.util.TimerTask;

final class GuideToggleTimerTask extends TimerTask
{
    final BloodPressureDeviceMeasureFragment bloodPressureDeviceMeasureFragment;

    GuideToggleTimerTask(BloodPressureDeviceMeasureFragment blooddevicepressuremeasurefragment)
    {
        super();
        bloodPressureDeviceMeasureFragment = blooddevicepressuremeasurefragment;
    }

    @Override
    public final void run()
    {
        Message message = new Message();
        message.what = 1;
        bloodPressureDeviceMeasureFragment.mHandler.sendMessage(message);
    }
}
