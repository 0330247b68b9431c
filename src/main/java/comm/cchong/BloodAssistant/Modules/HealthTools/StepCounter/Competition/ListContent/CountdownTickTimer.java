/*
 * Counts down on a one-second interval and passes the time left to the race card's onTimeChanged
 * as an HH:MM:SS string.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.os.CountDownTimer;

final class CountdownTickTimer extends CountDownTimer {
	final PedometerRaceCard content;

	CountdownTickTimer(PedometerRaceCard pedometerRaceCard, long millisInFuture) {
		super(millisInFuture, 1000);
		content = pedometerRaceCard;
	}

	@Override
	public final void onFinish() {

	}

	@Override
	public final void onTick(long millisUntilFinished) {
	    // Same split as the other countdown: 61,000 ms gives 61 s, passed as "00:01:01".
	    long totalSeconds = millisUntilFinished / 1000;
	    long hours = totalSeconds / 3600;
	    totalSeconds %= 3600;
	    long minutes = totalSeconds / 60;
	    long seconds = totalSeconds % 60;
	    String str = String.format("%02d:%02d:%02d", hours, minutes, seconds);
	    content.onTimeChanged(str);
	}
}
