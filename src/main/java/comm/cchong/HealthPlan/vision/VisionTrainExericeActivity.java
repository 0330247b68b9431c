/*
 * Plays narrated eye-exercise audio from asset MP3 files with a MediaPlayer, while a Timer fires
 * an ExericeTimerTask every second after a one-second delay. When there is no player, onStart
 * posts ExericeCountdownStart after one second; otherwise it resumes playback. playContent plays
 * the introduction and starts the timer. Each playTitle method resets the step count and arc,
 * stops the timer, refreshes the previous and next buttons, and plays its own section with its own
 * completion listener. onPause pauses audio and remembers whether the timer was running so that
 * onResume can restart it; onStop releases the player and resets the count.
 */
package comm.cchong.HealthPlan.vision;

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

/**
 * <b>眼保健操讲解</b>
 */
@ContentView(id = R.layout.activity_vision_exerice)
@FullScreen
public class VisionTrainExericeActivity extends CCDoctorActivity40 {

	/**
	 * 时钟
	 */
	ArcView mClock;

	/**
	 * 球
	 */
	ImageView mBall;

	/**
	 * 文字
	 */
	TextView mTimeBack;

	/**
	 * 引导图
	 */
	View mGuide;

	/**
	 * 媒体播放器
	 */
	MediaPlayer mediaPlayer = null;

	/**
	 * 当前ID
	 */
	int mTitleID = 0;

	/**
	 * 标志位
	 */
	boolean mbQuit = false;

	/**
	 * 暂停前定时器是否在运行
	 */
	private boolean mbTimerRunning = false;

	/**
	 * 定时器
	 */
	private Timer mTimer = null; // 定时器

	/**
	 * 定时器/时钟
	 */
	private TimerTask mTimerTask = null; // 定时器任务

	/**
	 * 循环
	 */
	int mNumber = 0;

	/**
	 * 屏幕常亮
	 */
	private PowerManager.WakeLock mWakeLock = null;

	/**
	 * 翻页按钮
	 */
	private View mPre, mNext;

	/**
	 * 时钟
	 */
	Handler mHandler = new ExericeClockHandler(this);

	/**
	 * 开始线程循环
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
				// Fires first after 1 s and then every 1 s; a second call while the task is still
				// scheduled throws IllegalStateException, which is swallowed.
				mTimer.schedule(mTimerTask, 1000, 1000);
			} catch (IllegalStateException e) {
				return;
			}
		}
	}

	/**
	 * 停止线程循环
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

	/**
	 * 初始化
	 */
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		mBall = (ImageView) findViewById(R.id.cc_ball);
		mClock = (ArcView) findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);
		mGuide = findViewById(R.id.cc_guide);

		mPre = findViewById(R.id.cc_pre);
		mNext = findViewById(R.id.cc_next);

		// mTitleID starts at 0, so previous starts hidden, as updateIndicator would show for any
		// title below 2.
		mPre.setVisibility(View.INVISIBLE);

		mClock.setDegreeFrom(-90);
		// A one-degree sweep from -90 leaves the arc nearly empty; each playTitle resets the end
		// back to -89.
		mClock.setDegreeTo(-89);

		mPre.setOnClickListener(new ExericeTitleClickListener(this));
		mNext.setOnClickListener(new ExericeNextClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();

		mbQuit = true;

		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}

		// A non-null timer means it was started and not stopped; the snapshot must come before
		// stopTimer sets it to null.
		mbTimerRunning = mTimer != null;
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
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire();

		// onStart clears mbQuit before onResume runs, so after a full stop and restart this block
		// is skipped and onStart handles playback; it runs only when returning from a pause
		// without a stop.
		if (mbQuit) {
			mbQuit = false;
			if (mediaPlayer != null) {
				mediaPlayer.start();
			}
			if (mbTimerRunning) {
				startTimer();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		mbQuit = false;

		// onStop releases the player and sets it to null, so after any stop the countdown is
		// posted again instead of resuming audio.
		if (mediaPlayer == null) {
			Handler handler = new Handler();
			handler.postDelayed(new ExericeCountdownStart(this), 1000);
		} else {
			mediaPlayer.start();
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		mbQuit = true;

		stopTimer();
		// Reset here so that a restarted session counts from zero.
		mNumber = 0;

		// 释放资源
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * 播放简介
	 */
	public void playContent() {
		AssetManager am = getAssets();
		try {
			// The asset is addressed by offset and length inside the package file, so
			// setDataSource gets all three values.
			AssetFileDescriptor fd = am.openFd("snd/cc_1234.mp3");
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();

			// The timer starts only after prepare and start succeed; an IOException from opening
			// or preparing leaves it stopped.
			startTimer();

			mediaPlayer.setOnCompletionListener(new ExericeFinishListener(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 播放1
	 */
	public void playTitle1() {
		AssetManager am = getAssets();

		// Set before updateIndicator, which reads mTitleID to choose which page buttons to show.
		mTitleID = 1;
		mNumber = 0;
		mClock.setDegreeTo(-89);
		mClock.invalidate();

		// Stopped before the section audio starts, and nothing in this method restarts it.
		stopTimer();

		updateIndicator();

		try {
			AssetFileDescriptor fd = am.openFd("snd/cc_eye_diyijie.mp3");
			// The previous player is released before a new one replaces it.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();

			// Each section registers its own completion listener, so what happens when its audio
			// ends is chosen per section.
			mediaPlayer.setOnCompletionListener(new ExericeFirstContentEndListener(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 播放2
	 */
	public void playTitle2() {
		AssetManager am = getAssets();

		mTitleID = 2;
		mNumber = 0;

		mClock.setDegreeTo(-89);
		mClock.invalidate();

		stopTimer();

		updateIndicator();

		try {
			AssetFileDescriptor fd = am.openFd("snd/cc_eye_dierjie.mp3");
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();

			mediaPlayer.setOnCompletionListener(new ExericeSecondContentEndListener(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 播放3
	 */
	public void playTitle3() {
		AssetManager am = getAssets();

		mTitleID = 3;
		mClock.setDegreeTo(-89);
		mClock.invalidate();

		mNumber = 0;

		stopTimer();

		updateIndicator();

		try {
			AssetFileDescriptor fd = am.openFd("snd/cc_eye_disanjie.mp3");
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();

			mediaPlayer.setOnCompletionListener(new ExericeThirdContentEndListener(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 播放4
	 */
	public void playTitle4() {
		AssetManager am = getAssets();

		mTitleID = 4;

		mClock.setDegreeTo(-89);
		mClock.invalidate();

		mNumber = 0;

		stopTimer();

		updateIndicator();

		try {
			AssetFileDescriptor fd = am.openFd("snd/cc_eye_disijie.mp3");
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();

			mediaPlayer.setOnCompletionListener(new ExericeFourthContentEndListener(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void updateIndicator() {
		// Titles 0 and 1 hide previous, title 4 hides next, and titles 2 and 3 show both buttons.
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

		mPre.invalidate();
		mNext.invalidate();
	}
}
