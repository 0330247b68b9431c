/*
 * Runs a timed focus drill. startTimer schedules a FocusTimerTask after 1 s and then every 5 s.
 * Each call to showBall advances the progress arc by 20 degrees and plays a newly built random
 * zoom-and-turn animation on the ball. After 18 steps, the next showBall stops the timer, records
 * completion with DataWriter and opens VisionTrainResultActivity. onResume clears mbQuit, posts
 * FocusCountdownStart after a second and takes a full wake lock; onPause sets mbQuit, stops the
 * timer and releases the lock.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.HealthPlan.vision.View.VisionTrainBackgroundTable;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 焦点1
 */
@ContentView(id = R.layout.activity_vision_focus)
@FullScreen
public class VisionTrainFocusActivity extends CCDoctorActivity40 {

	/**
	 * BODY. 焦点展示速度界面
	 */
	private VisionTrainBackgroundTable mBkg;

	/**
	 * BODY. 球
	 */
	View mBall;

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
	 * 动画系统
	 */
	private int WidthMax; // 总范围
	private AnimationSet mAnimationShow = null; // 显示动画
	AnimationSet mAnimationHide = null; // 隐藏动画

	/**
	 * 定时器
	 */
	private Timer mTimer = null; // 定时器

	/**
	 * 定时器任务 / 时钟
	 */
	private TimerTask mTimerTask = null; // 定时器任务

	/**
	 * 逻辑系统
	 */
	boolean mbQuit = false;
	private PowerManager.WakeLock mWakeLock = null;
	Handler mHandler = new FocusHandler(this);

	/**
	 * Rounds to the nearest pixel for positive values; 10 dip at density 2.625 gives 26.25 + 0.5 =
	 * 26.75, truncated to 26.
	 */
	public static int dip2px(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}

	/**
	 * 开始线程循环
	 */
	final void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mTimerTask == null) {
			mTimerTask = new FocusTimerTask(this);
		}

		if (mTimer != null && mTimerTask != null) {
			try {
				// First run after 1 s, then every 5 s; scheduling a task that is already scheduled
				// throws IllegalStateException, which is swallowed.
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
		// Both are cleared because a cancelled Timer or TimerTask cannot be reused; startTimer
		// then creates new ones.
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
	 * 更新动画
	 */
	private void updateAnimation() {

		// 显示
		mAnimationShow = new AnimationSet(true);
		// nRandom is 0 to 44, so scale spans 2.0 to 6.4 and rotate is 0, 90, 180 or 270 from
		// nRandom mod 4; for example, nRandom 23 gives scale 4.3 and rotate 270.
		int nRandom = new Random(System.currentTimeMillis()).nextInt(45);
		float scale = 2 + nRandom / 10.0f;
		float rotate = nRandom % 4 * 90.0f;

		// Pivots at half the view's own width and height, so the ball grows and turns about its
		// centre.
		ScaleAnimation sa = new ScaleAnimation(1.0f, scale, 1.0f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Each half lasts 2500 ms, so show plus hide add up to 5 s, the same as the timer period.
		sa.setDuration(2500);
		sa.setRepeatCount(0);
		RotateAnimation ra = new RotateAnimation(0, rotate, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ra.setDuration(2500);
		ra.setRepeatCount(0);

		mAnimationShow.addAnimation(sa);
		mAnimationShow.addAnimation(ra);

		// 隐藏
		mAnimationHide = new AnimationSet(true);

		// The hide set mirrors the show set, from the same scale and angle back to 1 and 0,
		// returning the ball to its starting size and orientation.
		ScaleAnimation sa2 = new ScaleAnimation(scale, 1.0f, scale, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		sa2.setDuration(2500);
		sa2.setRepeatCount(0);
		RotateAnimation ra2 = new RotateAnimation(rotate, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ra2.setDuration(2500);
		ra2.setRepeatCount(0);

		mAnimationHide.addAnimation(sa2);
		mAnimationHide.addAnimation(ra2);

		// Only the show set gets a listener; the hide set is only stored in mAnimationHide and is
		// not started here.
		mAnimationShow.setAnimationListener(new FocusAnimationListener(this));

		mBall.startAnimation(mAnimationShow);
	}

	/**
	 * 初始化
	 */
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		mBkg = (VisionTrainBackgroundTable) findViewById(R.id.cc_bkg);
		mBall = findViewById(R.id.cc_ball);
		mClock = (ArcView) findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);
		mGuide = findViewById(R.id.cc_guide);

		mBkg.setShowCenter(false);

		mClock.setDegreeFrom(-90);
		// Equal angles start the arc empty at the -90 base that showBall measures from.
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
		Handler handler = new Handler();
		handler.postDelayed(new FocusCountdownStart(this), 1000);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire();
	}

	public void showBall() {
		if (mGuide.getVisibility() == View.VISIBLE) {
			mGuide.setVisibility(View.INVISIBLE);
		}

		// mNumber rises from 0 to 18; the call that finds 18 ends the drill.
		if (mNumber >= 18) {
			stopTimer();

			// 写入数据
			DataWriter.writeData(this, "visionTrain7", "1");

			// 显示结果
			finish();
			Intent i = new Intent(this, VisionTrainResultActivity.class);
			i.putExtra("coin_num", 1);

			// 金币任务ID
			i.putExtra("train_type", "vision");
			i.putExtra("train_id", 7);

			startActivity(i);
		} else {
			mNumber++;

			mClock.setDegreeFrom(-90);
			// 20 degrees per step from -90, so 18 steps reach 270, a full circle.
			mClock.setDegreeTo(20 * mNumber - 90);
			mClock.invalidate();

			updateAnimation();
		}
	}
}
