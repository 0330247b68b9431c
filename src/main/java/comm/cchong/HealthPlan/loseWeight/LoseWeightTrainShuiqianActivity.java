/*
 * Guided four-step routine that plays one audio clip per step while an arc fills once per second.
 * A 2-1-0 countdown chain of runnables leads to playContent, which resets the arc and timer and
 * plays the clip. A completion listener then advances mTitleID or, after step 4, ends the routine.
 * A Timer thread posts ticks to ShuiqianHandler, which moves the arc on the main thread. The
 * package-private fields are state shared with those helper classes, and lifecycle callbacks pause
 * and resume the player, timer and wake lock.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

@ContentView(id=R.layout.activity_lose_weight_shuiqian)
@FullScreen
public class LoseWeightTrainShuiqianActivity extends CCDoctorActivity40 {
	private TextView mTrainTitle;
	private TextView mTrainTxt;
	private ImageView mBall;
	private View mPre;
	private View mNext;
	
	ArcView mClock;
	TextView mTimeBack;
	/**
	 * Set only when the countdown ends; until then updateIndicator hides both prev and next.
	 */
	boolean mbInit = false;
	
	/**
	 * Null until the first clip and after a clip completes; onStart uses null to choose between
	 * running the countdown and resuming.
	 */
	MediaPlayer mediaPlayer = null;

	/**
	 * Current step, 1 to 4, read by updateStepInfo, updateIndicator and the completion and button
	 * handlers.
	 */
	int mTitleID = 1;
	
	/**
	 * Set on pause so a still-running countdown does not start audio, and read on resume to
	 * restart a paused clip.
	 */
	boolean mbQuit = false;

	/**
	 * Both timer objects are rebuilt after each stopTimer, because a cancelled Timer or TimerTask
	 * cannot be scheduled again.
	 */
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	/**
	 * Seconds elapsed in the current clip; each tick adds one, which the handler maps onto the
	 * arc.
	 */
	int mNumber = 0;
	private PowerManager.WakeLock mWakeLock = null;

	Handler mHandler = new ShuiqianHandler(this);
	
	/**
	 * Builds any missing timer objects, then schedules the first tick one second from now and one
	 * every second after.
	 */
	private void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mTimerTask == null) {
			mTimerTask = new ShuiqianTimerTask(this);
		}

		// schedule throws IllegalStateException if this task is already scheduled, for example
		// after a second startTimer without stopTimer. That exception is ignored, so the existing
		// schedule keeps running.
		if (mTimer != null && mTimerTask != null)
			try {
				mTimer.schedule(mTimerTask, 1000, 1000);
			} catch (IllegalStateException e) {
			}
	}

	/**
	 * Cancels and nulls both objects so the next startTimer builds fresh ones; when both are
	 * already null it does nothing.
	 */
	final void stopTimer() {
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
		mClock = (ArcView) findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);
		
		mPre = findViewById(R.id.cc_pre);
		mNext = findViewById(R.id.cc_next);
		// Prev starts hidden because step 1 has no earlier step.
		mPre.setVisibility(View.INVISIBLE);

		mTrainTxt = (TextView) findViewById(R.id.cc_ball_text);
		mTrainTitle = (TextView) findViewById(R.id.cc_ball_title);

		// From -90 to -89 leaves a one-degree arc, the same start state that playContent and the
		// completion listener restore.
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-89);
		
		// Fills in step 1's title, image and text; audio waits for the countdown posted in
		// onStart.
		updateStepInfo();
		
		mPre.setOnClickListener(new ShuiqianPrevClickListener(this));

		mNext.setOnClickListener(new ShuiqianNextClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();

		// Stops a pending countdown from starting audio and marks the clip for restart in
		// onResume.
		mbQuit = true;

		if (mediaPlayer != null) { 
			mediaPlayer.pause();
		}
		
		stopTimer();

		// If release throws, the exception is logged and mWakeLock stays set, because the nulling
		// line is skipped.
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
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A new screen-on wake lock is taken on every resume and released in onPause, so each
		// pause and resume pair stays balanced.
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire();

		// onStart clears mbQuit, so it is still true here only after a pause without a stop; the
		// paused clip and its timer then resume.
		if (mbQuit) {
			mbQuit = false;
			if (mediaPlayer != null) {
				mediaPlayer.start();
				startTimer();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		
		mbQuit = false;

		// No player means nothing has played yet, so the 2-1-0 countdown starts one second later;
		// otherwise the existing clip resumes.
		if (mediaPlayer == null) {
			new Handler().postDelayed(new ShuiqianCountdownRunnable(this), 1000);
		} else {
			mediaPlayer.start();
			// Resyncs ticks to the clip position in whole seconds, for example 12,500 ms gives 12,
			// so the arc resumes where the audio is.
			mNumber = mediaPlayer.getCurrentPosition() / 1000;
			startTimer();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		stopTimer();
		
		// Zeroed because onStart recomputes it from the player position.
		mNumber = 0;
	}

	/**
	 * Resets the arc, ticks and timer and refreshes the buttons. It then plays the same asset clip
	 * for every step, and the timer restarts only once the clip has started.
	 */
	public void playContent() {
		AssetManager am = getAssets();
		mClock.setDegreeTo(-89);
		mClock.invalidate();
		mNumber = 0;
		stopTimer();
		updateIndicator();

		try {
			AssetFileDescriptor effectDescriptor = am
					.openFd("snd/cc_1234.mp3");
			// Any earlier player is released before a new one replaces it.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(effectDescriptor.getFileDescriptor(),
					effectDescriptor.getStartOffset(),
					effectDescriptor.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();
			startTimer();
			mediaPlayer.setOnCompletionListener(new ShuiqianCompletionListener(this));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Prev shows from step 2 on and next up to step 3. For example, step 1 shows only next and
	 * step 4 only prev.
	 */
	public void updateIndicator() {
		if (mTitleID < 2) {
			mPre.setVisibility(View.INVISIBLE);
			mNext.setVisibility(View.VISIBLE);
		} else if (mTitleID > 3) {
			mPre.setVisibility(View.VISIBLE);
			mNext.setVisibility(View.INVISIBLE);
		} else {
			mPre.setVisibility(View.VISIBLE);
			mNext.setVisibility(View.VISIBLE);
		}

		// Before the countdown ends, both buttons are hidden whatever the step.
		if (mbInit == false) {
			mPre.setVisibility(View.INVISIBLE);
			mNext.setVisibility(View.INVISIBLE);
		}

		mPre.invalidate();
		mNext.invalidate();
	}

	/**
	 * Loads the title, image and text for steps 1 to 4, leaves the views unchanged for any other
	 * mTitleID, then refreshes the buttons.
	 */
	public void updateStepInfo() {
		if (mTitleID == 1) {
			mTrainTitle.setText(getResources().getText(R.string.jianfei_shuiqian_1));
			mBall.setImageResource(R.drawable.train_lose_weight_shuiqian_1);
			mTrainTxt.setText(getResources().getText(R.string.jianfei_shuiqian_content_1));
		} else if (mTitleID == 2) {
			mTrainTitle.setText(getResources().getText(R.string.jianfei_shuiqian_2));
			mBall.setImageResource(R.drawable.train_lose_weight_shuiqian_2);
			mTrainTxt.setText(getResources().getText(R.string.jianfei_shuiqian_content_2));
		} else if (mTitleID == 3) {
			mTrainTitle.setText(getResources().getText(R.string.jianfei_shuiqian_3));
			mBall.setImageResource(R.drawable.train_lose_weight_shuiqian_3);
			mTrainTxt.setText(getResources().getText(R.string.jianfei_shuiqian_content_3));
		} else if (mTitleID == 4) {
			mTrainTitle.setText(getResources().getText(R.string.jianfei_shuiqian_4));
			mBall.setImageResource(R.drawable.train_lose_weight_shuiqian_4);
			mTrainTxt.setText(getResources().getText(R.string.jianfei_shuiqian_content_4));
		}
		mTrainTitle.invalidate();
		mBall.invalidate();
		mTrainTxt.invalidate();

		updateIndicator();
	}
}
