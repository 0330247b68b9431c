/*
 * Full-screen exercise that shows a ball image with a cover image over it, and an arc clock that
 * advances once per timer tick and ends after 90 ticks. onResume clears mbQuit, posts
 * ZayanCountdown2 one second later and takes a full wake lock. startTimer runs ZayanClockTask
 * every second, with ZayanClockHandler as mHandler. On each tick, showBall moves the clock and, at
 * random, starts the cover's fast show animation, while ZayanShowListener and ZayanHideListener
 * react as the animations run. After the last tick it saves "visionTrain8" and opens the result
 * screen with train id 8.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

@ContentView(id=R.layout.activity_vision_zayan)
@FullScreen
public class VisionTrainZayanActivity extends CCDoctorActivity40 {
	private ImageView mBall;
	ImageView mBallCover;
	private ArcView mClock;
	TextView mTimeBack;
	private int mNumber = 0;
	private View mGuide;

	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	boolean mbQuit = false;

	private Animation mAnimationShow;
	Animation mAnimationHide;
	
	public static int dip2px(Context context, float f) {
		return (int) (f * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	Handler mHandler = new ZayanClockHandler(this);

	/**
	 * This method doesn't check mbQuit. The first tick comes after 1 s, then one every second; a
	 * second call while scheduled throws IllegalStateException, which is caught and dropped.
	 */
	final void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mTimerTask == null) {
			mTimerTask = new ZayanClockTask(this);
		}

		if (mTimer != null && mTimerTask != null) {
			try {
				mTimer.schedule(mTimerTask, 1000, 1000);
			} catch (IllegalStateException e) {
			}
		}
	}

	/**
	 * Clears both references, since neither a cancelled Timer nor a cancelled TimerTask can be
	 * reused.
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
		
		mBall = (ImageView) findViewById(R.id.cc_ball);
		mBallCover = (ImageView) findViewById(R.id.cc_ball_close);
		mClock = (ArcView) findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);
		mGuide = findViewById(R.id.cc_guide);
		
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-90);
		
		// Listeners are attached here, before showBall can start mAnimationShow; the fast hide and
		// show animations each get their own listener.
		mAnimationHide = AnimationUtils.loadAnimation(this, R.anim.anni_hide_fast);
		mAnimationHide.setAnimationListener(new ZayanHideListener(this));
		
		mAnimationShow = AnimationUtils.loadAnimation(this, R.anim.anni_show_fast);
		mAnimationShow.setAnimationListener(new ZayanShowListener(this));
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
		new Handler().postDelayed(new ZayanCountdown2(this), 1000);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire();
	}

	private PowerManager.WakeLock mWakeLock = null;

	/**
	 * This method doesn't read mbQuit.
	 */
	public void showBall() {
		if (mGuide.getVisibility() == View.VISIBLE) {
			mGuide.setVisibility(View.INVISIBLE);
		}
		// At 4 degrees per tick, 90 ticks turn the arc from -90 to 270, a full circle; tick 45
		// reaches 90.
		if (mNumber >= 90) {
			stopTimer();
			DataWriter.writeData(VisionTrainZayanActivity.this, "visionTrain8", "1");
			finish();
			Intent intent = new Intent(VisionTrainZayanActivity.this, VisionTrainResultActivity.class);
			intent.putExtra("coin_num", 1);
			intent.putExtra("train_type", "vision");
			intent.putExtra("train_id", 8);
			startActivity(intent);
		} else {
			mNumber++;
			new StringBuilder("mNumber = ").append(mNumber);
			mClock.setDegreeFrom(-90);
			mClock.setDegreeTo(-90 + 4 * mNumber);
			mClock.invalidate();

			// A new Random seeded with the current time yields 0, 1 or 2. Values 0 and 1 start the
			// cover's show animation, so about two ticks in three animate it, and the third leaves
			// the cover alone.
			int random = new Random(System.currentTimeMillis()).nextInt(3);
			if (random < 2) {
				mBallCover.startAnimation(mAnimationShow);
			}
		}
	}
}
