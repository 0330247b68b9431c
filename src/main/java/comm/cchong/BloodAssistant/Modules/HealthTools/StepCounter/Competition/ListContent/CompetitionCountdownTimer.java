/*
 * Counts down to a competition start on a one-second interval and shows the time left as HH:MM:SS
 * in the race card's second text view, under a fixed label in the first. When the count ends it
 * sends the same local "CompetitionFragment" broadcast as the card's click listener.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import comm.cchong.BreathRatePro.R;

/**
 * 竞争倒计时
 */
final class CompetitionCountdownTimer extends CountDownTimer {
	final PedometerRaceCard content;

	CompetitionCountdownTimer(PedometerRaceCard pedometerRaceCard, long millisInFuture) {
		super(millisInFuture, 1000);
		content = pedometerRaceCard;
	}

	@Override
	public final void onFinish() {
        final Intent intent = new Intent();
        intent.setAction("CompetitionFragment");
        LocalBroadcastManager.getInstance(content.mContext).sendBroadcast(intent);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	    // Example: 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "01:02:05".
	    // Hours are not capped, so 90,000 s shows "25:00:00".
	    long totalSeconds = millisUntilFinished / 1000;
	    long hours = totalSeconds / 3600;
	    totalSeconds %= 3600;
	    long minutes = totalSeconds / 60;
	    long seconds = totalSeconds % 60;
	    String str = String.format("%02d:%02d:%02d", hours, minutes, seconds);
	    content.mTextContent1.setVisibility(View.VISIBLE);
	    content.mTextContent1.setText(R.string.pedometer_competition_start_away);
	    content.mTextContent2.setVisibility(View.VISIBLE);
	    content.mTextContent2.setText(str);
	}
}
