/*
 * Counts down to the given time in one-second ticks. Each tick passes the remaining whole seconds
 * to the adapter's time display; for example, 5,400,000 ms shows as 01:30:00. On finish, it asks
 * the pedometer manager to upload data.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.os.CountDownTimer;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;

final class UploadCountDownTimer extends CountDownTimer {
    final CardAdapter adapter;

    UploadCountDownTimer(CardAdapter adapter1, long msInFuture) {
        super(msInFuture, 1000L/* countDownInterval */);
        adapter = adapter1;
    }

    @Override
    public final void onFinish() {
        PedometerManager.sharedInstance().uploadData(adapter.mContext);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        adapter.notifyTimeChanged(millisUntilFinished / 1000);
    }
}
