/*
 * Full-screen exercise built around a VisionTrainTwoObjectTable view, with an arc clock that
 * advances one step per timer tick and ends the session after 72 steps. onResume clears mbQuit,
 * posts TwoObjectCountdown2 one second later and takes a full wake lock. startTimer schedules
 * TwoObjectClockTask each second, and mHandler is a TwoObjectClockHandler. On the last step,
 * updateClock stops the table's wave, stores the "visionTrain9" flag and opens the result screen
 * with train id 9. onPause sets mbQuit, cancels the timer and releases the lock.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.HealthPlan.vision.View.VisionTrainTwoObjectTable;

import java.util.Timer;
import java.util.TimerTask;

@ContentView(id=R.layout.activity_vision_two_object_ball)
@FullScreen
public class VisionTrainTwoObjectActivity extends CCDoctorActivity40 {
	VisionTrainTwoObjectTable mBkg;
	private ArcView mClock;
	TextView mTimeBack;
	private int mNumber = 0;
	private View mGuide;

	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	boolean mbQuit = false;

	public static int dip2px(Context context, float f) {
		return (int) (f * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	Handler mHandler = new TwoObjectClockHandler(this);

	/**
	 * This method doesn't read mbQuit. The first tick comes after 1 s, then one every 1 s; a
	 * repeat call while scheduled throws IllegalStateException, which is swallowed.
	 */
	final void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mTimerTask == null) {
			mTimerTask = new TwoObjectClockTask(this);
		}

		if (mTimer != null && mTimerTask != null) {
			try {
				mTimer.schedule(mTimerTask, 1000, 1000);
			} catch (IllegalStateException e) {
			}
		}
	}

	/**
	 * Nulls both so the next startTimer creates new ones, since a cancelled timer or task can't be
	 * rescheduled.
	 */
	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}

		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		mBkg = (VisionTrainTwoObjectTable) findViewById(R.id.cc_bkg);
		mClock = (ArcView) findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);
		mGuide = findViewById(R.id.cc_guide);

		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-90);
	}

	@Override
	public void onPause() {
		super.onPause();
		mbQuit = true;
		stopTimer();

		if (mWakeLock != null) {
			try {
				mWakeLock.release();
				mWakeLock = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mbQuit = false;
		new Handler().postDelayed(new TwoObjectCountdown2(this), 1000);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The full wake lock keeps the screen on during the exercise; onPause releases it and sets
		// the field back to null.
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire();
	}

	private PowerManager.WakeLock mWakeLock = null;

	private int WidthMax;

	/**
	 * This method doesn't read mbQuit itself.
	 */
	public void updateClock() {

		if (mGuide.getVisibility() == View.VISIBLE) {
			mGuide.setVisibility(View.INVISIBLE);
		}

		// Each step adds 5 degrees, so 72 steps sweep -90 to 270, one full turn, which is about 72
		// seconds at one tick per second; step 36 reaches 90.
		if (mNumber >= 72) {
			stopTimer();
			// The table's wave is stopped before the activity finishes and the result screen
			// opens.
			mBkg.stopWave();
			DataWriter.writeData(VisionTrainTwoObjectActivity.this, "visionTrain9", "1");
			finish();
			Intent intent = new Intent(VisionTrainTwoObjectActivity.this, VisionTrainResultActivity.class);
			intent.putExtra("coin_num", 1);
			intent.putExtra("train_type", "vision");
			intent.putExtra("train_id", 9);
			startActivity(intent);
		} else {
			mNumber++;
			new StringBuilder("mNumber = ").append(mNumber);
			mClock.setDegreeFrom(-90);
			mClock.setDegreeTo(-90 + 5 * mNumber);
			mClock.invalidate();
		}
	}
}
