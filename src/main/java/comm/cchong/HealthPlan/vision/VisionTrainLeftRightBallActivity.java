/*
 * Runs a left-right drill paced by a one-second Timer. startTimer schedules a LeftRightTimerTask
 * after 1 s and then every second, and each updateClock call advances the progress arc by 5
 * degrees. After 72 steps, the next call stops the timer, stops the background wave, records
 * completion with DataWriter and opens VisionTrainResultActivity. onStart always posts
 * LeftRightCountdownStart after a second; onResume takes a full wake lock and posts the countdown
 * again only when coming back from a pause.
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
import comm.cchong.HealthPlan.vision.View.VisionTrainLeftRightTable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <b>左右球</b>
 */
@ContentView(id = R.layout.activity_vision_left_right_ball)
@FullScreen
public class VisionTrainLeftRightBallActivity extends CCDoctorActivity40 {

	/**
	 * BODY. 背景
	 */
	VisionTrainLeftRightTable mBkg;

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

	private int WidthMax; // 总范围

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
	Handler mHandler = new LeftRightClockHandler(this);

	/**
	 * Adds 0.5 before truncating to round to the nearest pixel; 4 dip at density 1.5 gives 6.5,
	 * truncated to 6.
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
			mTimerTask = new LeftRightTimerTask(this);
		}

		if (mTimer != null && mTimerTask != null) {
			try {
				// A one-second period; a task that is already scheduled makes schedule throw
				// IllegalStateException, which is swallowed.
				mTimer.schedule(mTimerTask, 1000, 1000);
			} catch (IllegalStateException e) {
				return;
			}
		}
	}

	/**
	 * 停止线程循环
	 */
	private void stopTimer() {
		// Cancelled timers and tasks cannot be rescheduled, so both are set to null for startTimer
		// to rebuild.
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

		mBkg = (VisionTrainLeftRightTable) findViewById(R.id.cc_bkg);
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
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire();
		// onStart has already cleared mbQuit on a restart, so this branch runs only after a pause
		// without a stop, and the countdown is not posted twice.
		if (mbQuit) {
			mbQuit = false;
			Handler handler = new Handler();
			handler.postDelayed(new LeftRightCountdownStart(this), 1000);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		mbQuit = false;
		Handler handler = new Handler();
		handler.postDelayed(new LeftRightCountdownStart(this), 1000);
	}

	public void updateClock() {
		if (mGuide.getVisibility() == View.VISIBLE) {
			mGuide.setVisibility(View.INVISIBLE);
		}

		// 72 steps, one per call; the call that finds 72 ends the drill.
		if (mNumber >= 72) {
			stopTimer();
			mBkg.stopWave();

			// 写入数据
			DataWriter.writeData(this, "visionTrain5", "1");

			// 显示结果
			finish();
			Intent i = new Intent(this, VisionTrainResultActivity.class);
			i.putExtra("coin_num", 1);

			// 金币任务ID
			i.putExtra("train_type", "vision");
			i.putExtra("train_id", 5);

			startActivity(i);
		} else {
			mNumber++;

			mClock.setDegreeFrom(-90);
			// 5 degrees per step from -90, so step 18 reaches 0, step 36 reaches 90, and step 72
			// reaches 270, a full 360-degree sweep.
			mClock.setDegreeTo(5 * mNumber - 90);
			mClock.invalidate();
		}
	}
}
