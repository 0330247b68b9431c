/*
 * Runs a full-screen blind-move eye exercise of 36 steps. Each showBall call hides the guide,
 * picks a random direction different from the previous one, shows the matching arrow image, plays
 * the matching sound and advances an arc by 10 degrees. When called again after the 36th step, it
 * stops the timer, writes "1" under "visionTrain3", finishes the activity and opens the result
 * screen. startTimer and stopTimer manage a Timer with a BlindClockTask, and mbQuit blocks
 * restarts once the screen is paused. onResume acquires a wake lock and posts a BlindCountdown2
 * after one second, and onPause stops the timer and releases the lock.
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

@ContentView(id = R.layout.activity_vision_blind_move)
@FullScreen
public class VisionTrainBlindMoveActivity extends CCDoctorActivity40
{
	Animation mAnimationHide;
	private Animation mAnimationShow;
	ImageView mBall;
	private ArcView mClock;
	private View mGuide;
	TextView mTimeBack;
	private SoundPool soundPool;
	private int mNumber = 0;
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	private int curDirection = -1;
	private boolean mbQuit = false;
	private PowerManager.WakeLock mWakeLock = null;

	public static int dip2px(Context context, float dpValue)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Schedules the task after a 1 s delay, then repeats it every 2 s. Both objects are created
	 * only when null, and stopTimer nulls them, so each start after a stop uses a fresh Timer and
	 * task. Scheduling a task that was already scheduled, or using a cancelled Timer, throws
	 * IllegalStateException, which is swallowed here. A second call without a stop therefore has
	 * no effect.
	 */
	final void startTimer()
	{
		if (!mbQuit)
		{
			if (mTimer == null)
			{
				mTimer = new Timer();
			}

			if (mTimerTask == null)
			{
				mTimerTask = new BlindClockTask(this);
			}

			if ((mTimer != null) && (mTimerTask != null))
				try
				{
					mTimer.schedule(mTimerTask, 1000L, 2000L);
				} catch (IllegalStateException ex)
				{
				}
		}
	}

	/**
	 * Cancels the Timer and the task and clears both references, so the next startTimer creates
	 * new ones.
	 */
	private void stopTimer()
	{
		if (mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}

		if (mTimerTask != null)
		{
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	/**
	 * A BlindClockHandler is constructed with this activity when the activity is created.
	 */
	Handler mHandler = new BlindClockHandler(this);

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		mBall = (ImageView)this.findViewById(R.id.cc_ball);
		mClock = (ArcView)this.findViewById(R.id.arcview_vision);
		mTimeBack = (TextView)this.findViewById(R.id.cc_time_dao);
		mGuide = this.findViewById(R.id.cc_guide);
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-90);
		mAnimationShow = AnimationUtils.loadAnimation(this, R.anim.anni_show);
		mAnimationShow.setAnimationListener(new BlindMoveHideListener(this));
		mAnimationHide = AnimationUtils.loadAnimation(this, R.anim.anni_hide);
		//声音初始化
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		//加载资源
		this.soundPool.load(this, R.raw.cc_zuo, 1);
		this.soundPool.load(this, R.raw.cc_you, 2);
		this.soundPool.load(this, R.raw.cc_xia, 3);
		this.soundPool.load(this, R.raw.cc_shang, 4);
	}

	// 当前的模式是Timer, 生命周期把Timer取消.
	@Override
	public void onPause()
	{
		super.onPause();
		this.stopTimer();
		this.mbQuit = true;
		if (mWakeLock != null)
		{
			try
			{
				mWakeLock.release();
				mWakeLock = null;
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		this.mbQuit = false;
		new Handler().postDelayed(new BlindCountdown2(this), 1000L);
		PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(0x1000001a, "Locked");
		mWakeLock.acquire();
	}

	public void showBall()
	{
		if (this.mGuide.getVisibility() == View.VISIBLE)
		{
			this.mGuide.setVisibility(View.INVISIBLE);
		}

		// The check runs before the increment, so completion happens on the call after the 36th
		// step. The record is written before leaving, so VisionTrainActivity sees task 3 as done
		// when it resumes. The result screen receives 1 coin, type "vision" and id 3.
		if (mNumber >= 36)
		{
			stopTimer();
			DataWriter.writeData(this, "visionTrain3", "1");
			finish();
			Intent i = new Intent(this, VisionTrainResultActivity.class);
			i.putExtra("coin_num", 1);
			i.putExtra("train_type", "vision");
			i.putExtra("train_id", 3);
			startActivity(i);
		} else
		{
			mNumber = (mNumber + 1);
			new StringBuilder().append("mNumber = ").append(mNumber);
			mClock.setDegreeFrom(-90);
			// The arc end advances 10 degrees per step from -90: -80 after step 1 and 270 after
			// step 36, covering 360 degrees in total.
			mClock.setDegreeTo(-90 + 10 * mNumber);
			mClock.invalidate();
			Random random = new Random(System.currentTimeMillis());
			int direction = random.nextInt(4);
			// curDirection starts at -1, so the first draw is always accepted. After that, a draw
			// equal to the previous direction is redrawn, so two consecutive steps never point the
			// same way.
			while (true)
			{
				if (direction != curDirection)
				{
					curDirection = direction;
					break;
				}

				direction = random.nextInt(4);
			}

			// Directions map as 0 to left, 1 to right, 2 to down and 3 to up, each paired with the
			// sound loaded in that position.
			if (direction == 0)
			{
				this.mBall.setImageResource(R.drawable.blind_move_left);
				this.soundPool.play(1, 1.0F, 1.0F, 0, 0, 1.0F);
			} 
			else if (direction == 1)
			{
				this.mBall.setImageResource(R.drawable.blind_move_right);
				this.soundPool.play(2, 1.0F, 1.0F, 0, 0, 1.0F);
			}
			else if (direction == 2)
			{
				this.mBall.setImageResource(R.drawable.blind_move_down);
				this.soundPool.play(3, 1.0F, 1.0F, 0, 0, 1.0F);
			} 
			else if (direction == 3)
			{
				this.mBall.setImageResource(R.drawable.blind_move_up);
				this.soundPool.play(4, 1.0F, 1.0F, 0, 0, 1.0F);
			}
			this.mBall.startAnimation(this.mAnimationShow);
		}
	}
}
