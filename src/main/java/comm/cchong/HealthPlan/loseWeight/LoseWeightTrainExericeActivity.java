/*
 * Runs a ten-step guided exercise screen. mTitleID picks each step's title text and animation, and
 * the prev and next views are shown or hidden to match. When no player exists, onStart posts
 * ExericeCountdownRunnable one second later. playContent plays the bundled sound and starts a
 * one-second repeating timer; its task, like the handler and listeners, is a helper class bound to
 * this activity. onPause pauses the sound, stops the timer and releases the wake lock taken in
 * onResume, and onResume restarts sound and timer only if sound was playing.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

@ContentView(id = R.layout.activity_lose_weight_exerice)
@FullScreen
public class LoseWeightTrainExericeActivity extends CCDoctorActivity40 {
	private TextView mTrainTitle;
	private TextView mTrainTxt;
	private GifView mBall;

	ArcView mClock;
	TextView mTimeBack;

	private View mPre;
	private View mNext;

	/**
	 * Until this is true, updateIndicator hides both prev and next whatever the step.
	 */
	boolean mbInit = false;
	MediaPlayer mediaPlayer = null;

	/**
	 * Holds the current step, starting at 1. updateStepInfo maps values 1 to 10 and ignores any
	 * other value.
	 */
	int mTitleID = 1;
	boolean mbQuit = false;

	private Timer mTimer = null;
	private TimerTask mTimerTask = null;

	/**
	 * Reset to zero by both playContent and onStop.
	 */
	int mNumber = 0;
	private WakeLock mWakeLock = null;
	/**
	 * Set in onPause, so that onResume restarts only playback that the pause interrupted.
	 */
	private boolean mbResumePlay = false;

	Handler mHandler = new ExericeHandler(this);

	/**
	 * A cancelled Timer or TimerTask cannot be scheduled again, so stopTimer nulls both and this
	 * method builds fresh ones. If the task is already scheduled, schedule throws
	 * IllegalStateException, which is swallowed, so a second call leaves the one running schedule
	 * in place: first tick one second after the call, then every second.
	 */
	private void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}
		if (mTimerTask == null) {
			mTimerTask = new ExericeTimerTask(this);
		}
		if (mTimer != null && mTimerTask != null) {
			try {
				mTimer.schedule(mTimerTask, 1000, 1000);
			} catch (IllegalStateException e) {
			}
		}
	}

	/**
	 * Cancels both the timer thread and the task, then drops both references so the next
	 * startTimer starts from new objects. With nothing running, both checks simply skip.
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

		this.mBall = (GifView) this.findViewById(R.id.cc_ball);
		this.mClock = (ArcView) this.findViewById(R.id.arcview_vision);
		this.mTimeBack = (TextView) this.findViewById(R.id.cc_time_dao);
		this.mPre = this.findViewById(R.id.cc_pre);
		this.mNext = this.findViewById(R.id.cc_next);
		this.mPre.setVisibility(View.INVISIBLE);

		mTrainTxt = (TextView) findViewById(R.id.cc_ball_text);
		mTrainTitle = (TextView) findViewById(R.id.cc_ball_title);

		// Start and end are one degree apart, so the arc begins almost empty. playContent resets
		// the end to -89 in the same way.
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-89);

		updateStepInfo();

		this.mPre.setOnClickListener(new ExericePrevClickListener(this));

		this.mNext.setOnClickListener(new ExericeNextClickListener(this));

	}

	@Override
	public void onPause() {
		super.onPause();
		mbQuit = true;
		if (mediaPlayer != null) {
			// The playing state is read before pause(), because isPlaying returns false
			// afterwards.
			mbResumePlay = mediaPlayer.isPlaying();
			mediaPlayer.pause();
		}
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
		PowerManager powerManager = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen and keyboard lit while held, and ACQUIRE_CAUSES_WAKEUP
		// turns the screen on at acquire. A new lock is made on each resume and released in
		// onPause.
		mWakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK
						| PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire();
		mbQuit = false;
		if (mediaPlayer != null && mbResumePlay) {
			mbResumePlay = false;
			mediaPlayer.start();
			startTimer();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		mbQuit = false;
		if (mediaPlayer == null) {
			new Handler().postDelayed(new ExericeCountdownRunnable(this), 1000);
		} else {
			mediaPlayer.start();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		stopTimer();
		// Resetting mNumber makes the count start over after the screen has been hidden.
		mNumber = 0;

	}

	/**
	 * Restarts the current step from the beginning by resetting the arc, mNumber and the timer
	 * before the sound loads. The old player is released only after openFd succeeds, so if opening
	 * the asset fails the earlier player stays. prepare() is synchronous, so start() and
	 * startTimer() run only once the sound is ready.
	 */
	public void playContent() {
		AssetManager assetManager = getAssets();
		this.mClock.setDegreeTo(-89);
		this.mClock.invalidate();
		mNumber = 0;
		stopTimer();
		updateIndicator();
		AssetFileDescriptor fd = null;
		try {
			fd = assetManager.openFd("snd/cc_1234.mp3");

			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(fd.getFileDescriptor(),
					fd.getStartOffset(), fd.getLength());
			mediaPlayer.prepare();

			mediaPlayer.start();

			startTimer();

			mediaPlayer
					.setOnCompletionListener(new ExericeCompletionListener(this));

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * For example, mTitleID 1 shows only next, 10 shows only prev and 5 shows both. Values above
	 * 10 also show only prev.
	 */
	public void updateIndicator() {
		if (mTitleID < 2) {
			this.mPre.setVisibility(View.INVISIBLE);
			this.mNext.setVisibility(View.VISIBLE);
		} else if (mTitleID > 9) {
			this.mPre.setVisibility(View.VISIBLE);
			this.mNext.setVisibility(View.INVISIBLE);
		} else {
			this.mPre.setVisibility(View.VISIBLE);
			this.mNext.setVisibility(View.VISIBLE);
		}

		if (!mbInit) {
			this.mPre.setVisibility(View.INVISIBLE);
			this.mNext.setVisibility(View.INVISIBLE);
		}

		this.mPre.invalidate();
		this.mNext.invalidate();

	}

	/**
	 * Values outside 1 to 10 leave the previous title and animation in place, and mTrainTxt is not
	 * changed here. Ending with updateIndicator keeps the prev and next views matched to the new
	 * step.
	 */
	public void updateStepInfo() {
		if (mTitleID == 1) {
			this.mTrainTitle.setText(this.getResources().getText(
					R.string.jianfei_tui_1));
			this.mBall.setMovieResource(R.drawable.train_lose_weight_1);
		} else if (mTitleID == 2) {
			this.mTrainTitle.setText(this.getResources().getText(
					R.string.jianfei_tui_2));
			this.mBall.setMovieResource(R.drawable.train_lose_weight_2);
		} else if (mTitleID == 3) {
			this.mTrainTitle.setText(this.getResources().getText(
					R.string.jianfei_tui_3));
			this.mBall.setMovieResource(R.drawable.train_lose_weight_3);
		} else if (mTitleID == 4) {
			this.mTrainTitle.setText(this.getResources().getText(
					R.string.jianfei_tui_4));
			this.mBall.setMovieResource(R.drawable.train_lose_weight_4);
		} else if (mTitleID == 5) {
			this.mTrainTitle.setText(this.getResources().getText(
					R.string.jianfei_tui_5));
			this.mBall.setMovieResource(R.drawable.train_lose_weight_5);
		} else if (mTitleID == 6) {
			this.mTrainTitle.setText(this.getResources().getText(
					R.string.jianfei_tui_6));
			this.mBall.setMovieResource(R.drawable.train_lose_weight_6);
		} else if (mTitleID == 7) {
			this.mTrainTitle.setText(this.getResources().getText(
					R.string.jianfei_tui_7));
			this.mBall.setMovieResource(R.drawable.train_lose_weight_7);
		} else if (mTitleID == 8) {
			this.mTrainTitle.setText(this.getResources().getText(
					R.string.jianfei_tui_8));
			this.mBall.setMovieResource(R.drawable.train_lose_weight_8);
		} else if (mTitleID == 9) {
			this.mTrainTitle.setText(this.getResources().getText(
					R.string.jianfei_tui_9));
			this.mBall.setMovieResource(R.drawable.train_lose_weight_9);
		} else if (mTitleID == 10) {
			this.mTrainTitle.setText(this.getResources().getText(
					R.string.jianfei_tui_10));
			this.mBall.setMovieResource(R.drawable.train_lose_weight_10);
		}

		mTrainTitle.invalidate();
		mBall.invalidate();
		updateIndicator();
	}

}
