package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen on: the service listens again at once. Screen off: the listener is registered anew,
 * for phones that stop sending accelerometer events to listeners registered before standby.
 */
final class ScreenActionReceiver extends BroadcastReceiver {
    final PedometerService service;

    ScreenActionReceiver(PedometerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            service.pauseMotionTracker();
        }
        service.setActive();
    }
}
