/*
 * Runs a timed close-both-eyes drill. startTimer schedules a CloseTwoEyeTimerTask first after 1 s
 * and then every 5 s. Each call to showBall advances a progress arc by 20 degrees and, in two of
 * three outcomes, plays a sound and fades in the eye-closed cover. Once 18 steps are done, the
 * next showBall stops the timer, records completion with DataWriter and opens
 * VisionTrainResultActivity. mbQuit is shared by the lifecycle methods, startTimer and showBall:
 * pause and stop set it, and onResume clears it, posts CloseEyeCountdown2 after a second and takes
 * a full wake lock that onPause releases.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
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

@ContentView(id = R.layout.activity_vision_close_two_eye)
@FullScreen
public class VisionTrainCloseTwoEyeActivity extends CCDoctorActivity40 {

	/**
	 * 音效播放
	 */
	SoundPool soundPool;

	/**
	 * BODY. 球
	 */
	private ImageView mBall;

	/**
	 * BODY. 闭眼图
	 */
	ImageView mBallCover;

	/**
	 * BODY. 时钟
	 */
	private ArcView mClock;

	/**
	 * BODY. 时间文字
	 */
	TextView mTimeBack;

	private View mGuide;

	/**
	 * 循环次数
	 */
	private int mNumber = 0;

	/**
	 * 定时器
	 */
	private Timer mTimer = null; // 定时器

	/**
	 * 定时器任务 / 时钟
	 */
	private TimerTask mTimerTask = null; // 定时器任务

	/**
	 * 动画系统
	 */
	private Animation mAnimationShow; // 显示动画
	Animation mAnimationHide; // 隐藏动画

	/**
	 * 逻辑系统
	 */
	boolean mbQuit = false;
	private PowerManager.WakeLock mWakeLock = null;
	Handler mHandler = new CloseTwoEyeHandler(this);

	/**
	 * Converts density-independent pixels to pixels, adding 0.5 before truncating so positive
	 * results round to nearest; 3 dip at density 1.5 gives 4.5 + 0.5 = 5.
	 */
	public static int dip2px(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}

	/**
	 * 开始线程循环
	 */
	final void startTimer() {
		if (mbQuit) return;

		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mTimerTask == null) {
			mTimerTask = new CloseTwoEyeTimerTask(this);
		}

		if (mTimer != null && mTimerTask != null) {
			try {
				// Only a missing timer or task is created, so a second call while the task is
				// still scheduled reuses it; Timer.schedule then throws IllegalStateException,
				// which is swallowed and leaves the existing schedule running.
				mTimer.schedule(mTimerTask, 1000, 5000);
			} catch (IllegalStateException e) {
				return;
			}
		}
	}

	/**
	 * 停止线程循环
	 */
	private void stopTimer() {
		// A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped to null
		// and the next startTimer builds fresh ones.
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
		mBallCover = (ImageView) findViewById(R.id.cc_ball_close);
		mClock = (ArcView) findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);
		mGuide = findViewById(R.id.cc_guide);

		// Equal start and end angles give an empty arc at the -90 base that showBall measures
		// from.
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-90);

		mAnimationHide = AnimationUtils.loadAnimation(this, R.anim.anni_hide_fast);
		mAnimationHide.setAnimationListener(new CloseEyeHideListener(this));

		mAnimationShow = AnimationUtils.loadAnimation(this, R.anim.anni_show_fast);
		mAnimationShow.setAnimationListener(new CloseEyeShowListener(this));

		// Up to 10 streams on the system stream; the IDs returned by load are not kept, and
		// showBall plays by the literal ID 2.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		soundPool.load(this, R.raw.cc_zheng, 1);
		soundPool.load(this, R.raw.cc_bi, 2);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Set before stopTimer so that later showBall or startTimer calls return early.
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
		Handler handler = new Handler();
		handler.postDelayed(new CloseEyeCountdown2(this), 1000);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire();
	}

	@Override
	public void onStop() {
		super.onStop();
		mbQuit = true;
		stopTimer();
	}

	/**
	 * 球
	 */
	public void showBall() {
		if (mbQuit) return;

		if (mGuide.getVisibility() == View.VISIBLE) {
			mGuide.setVisibility(View.INVISIBLE);
		}

		// mNumber counts steps from 0 up to 18; the call that finds 18 ends the drill instead of
		// advancing.
		if (mNumber >= 18) {
			stopTimer();

			// 写入数据
			DataWriter.writeData(this, "visionTrain2", "1");

			// 显示结果
			finish();
			Intent i = new Intent(this, VisionTrainResultActivity.class);
			i.putExtra("coin_num", 1);

			// 金币任务ID
			i.putExtra("train_type", "vision");
			i.putExtra("train_id", 2);

			startActivity(i);
		} else {
			mNumber++;

			mClock.setDegreeFrom(-90);
			// The end angle grows 20 degrees per step from -90, so step 9 reaches 90 and step 18
			// reaches 270, a full 360-degree sweep.
			mClock.setDegreeTo(20 * mNumber - 90);
			mClock.invalidate();

			// Reseeded from the clock on each call; nextInt(3) yields 0, 1 or 2, and 0 or 1
			// trigger the sound and cover, so two of the three outcomes close the eyes.
			Random random = new Random(System.currentTimeMillis());
			if (random.nextInt(3) < 2) {
				soundPool.play(2, 1.0f, 1.0f, 0, 0, 1.0f);
				mBallCover.setVisibility(View.VISIBLE);
				mBallCover.startAnimation(mAnimationShow);
			}
		}
	}
}
