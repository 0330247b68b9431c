/*
 * Runs one listening exercise, chosen by the "step" extra. Each onResume starts a countdown chain
 * (CountdownStep2 through PlayContentRunnable) that ends in playContent about seven seconds later.
 * playContent starts a one-second Timer, whose ticks pass through ClockTickTask and ClockHandler
 * to advance the arc, and it plays an asset sound. ListenTrainCompletionListener then records the
 * session and opens the result screen. A wake lock is held between onResume and onPause, and
 * b_pause stops a countdown that is still pending from starting playback after a pause.
 */
package comm.cchong.HealthPlan.listen;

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

@FullScreen
@ContentView(id = R.layout.activity_listen_exerice)
public class ListenTrainExericeActivity extends CCDoctorActivity40 {
	/**
	 * This field is package-visible so the completion listener can release it and set it to null.
	 * It is null whenever no player is active.
	 */
	MediaPlayer mediaPlayer = null;
	private ImageView m_title = null;
	private ImageView m_ball = null;
	/**
	 * Set from the "step" extra, 1 to 5. It selects the texts and icon here and the record key in
	 * the completion listener.
	 */
	int mTitleID = 0;
	/**
	 * Set to true in onPause and back to false in onResume. playContent checks it so a countdown
	 * that is still pending does not start audio while the activity is paused.
	 */
	private boolean b_pause = false;
	private View m_guide = null;
	private TextView m_guide_title = null;
	private TextView m_train_txt = null;
	private TextView m_train_title = null;
	ArcView mClock;
	TextView mTimeBack;
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	/**
	 * The tick count read by ClockHandler. Nothing shown resets it, so a restarted timer continues
	 * the arc from its previous value.
	 */
	int mNumber = 0;
	private PowerManager.WakeLock mWakeLock = null;

	/**
	 * Built while the activity is constructed, so it handles messages on that thread. The timer
	 * thread posts to it through ClockTickTask.
	 */
	Handler mHandler = new ClockHandler(this);

	private void startTimer() {
		// The Timer and task are created only when missing. stopTimer sets both to null so the
		// next start gets new ones, because a cancelled Timer or TimerTask cannot be scheduled
		// again.
		if (mTimer == null)
			mTimer = new Timer();
		if (mTimerTask == null)
			mTimerTask = new ClockTickTask(this);

		if (mTimer != null && mTimerTask != null)
			try {
				// The first tick comes after 1000 ms and then one every 1000 ms. If the task is
				// already scheduled, for example when startTimer is called twice without
				// stopTimer, schedule throws IllegalStateException. The exception is ignored and
				// the running schedule continues.
				mTimer.schedule(mTimerTask, 1000, 1000);
			} catch (IllegalStateException e) {
			}
	}

	private void stopTimer() {
		if (mTimer != null) {
			this.mTimer.cancel();
			this.mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		m_title = (ImageView) findViewById(R.id.cc_left);
		m_ball = (ImageView) findViewById(R.id.cc_ball);
		mClock = (ArcView) findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);
		m_guide = findViewById(R.id.cc_guide);
		m_guide_title = (TextView) findViewById(R.id.guide_title);
		m_train_txt = (TextView) findViewById(R.id.cc_ball_text);
		m_train_title = (TextView) findViewById(R.id.cc_ball_title);
		// The arc starts as a one-degree sweep at -90 until the first tick sets its real end.
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-89);

		// Defaults to exercise 1 when the extra is missing. Values outside 1–5 leave the titles,
		// icon and text at their layout defaults.
		mTitleID = getIntent().getIntExtra("step", 1);

		if (mTitleID == 1) {
			m_guide_title.setText(getResources()
					.getString(R.string.cc_train_listen_1));
			m_train_title.setText(getResources().getString(
					R.string.cc_train_listen_1));
			m_title.setImageResource(R.drawable.train_listen_icon_erlang);
			m_train_txt.setText(getResources().getString(
					R.string.cc_train_listen_1_long));
		} else if (mTitleID == 2) {
			m_guide_title.setText(getResources()
					.getString(R.string.cc_train_listen_2));
			m_train_title.setText(getResources().getString(
					R.string.cc_train_listen_2));
			m_title.setImageResource(R.drawable.train_listen_icon_erping);
			m_train_txt.setText(getResources().getString(
					R.string.cc_train_listen_2_long));
		} else if (mTitleID == 3) {
			m_guide_title.setText(getResources()
					.getString(R.string.cc_train_listen_3));
			m_train_title.setText(getResources().getString(
					R.string.cc_train_listen_3));
			m_title.setImageResource(R.drawable.train_listen_icon_erlang);
			m_train_txt.setText(getResources().getString(
					R.string.cc_train_listen_3_long));
		} else if (mTitleID == 4) {
			m_guide_title.setText(getResources()
					.getString(R.string.cc_train_listen_4));
			m_train_title.setText(getResources().getString(
					R.string.cc_train_listen_4));
			m_title.setImageResource(R.drawable.train_listen_icon);
			m_train_txt.setText(getResources().getString(
					R.string.cc_train_listen_4_long));
		} else if (mTitleID == 5) {
			m_guide_title.setText(getResources()
					.getString(R.string.cc_train_listen_5));
			m_train_title.setText(getResources().getString(
					R.string.cc_train_listen_5));
			m_title.setImageResource(R.drawable.train_listen_icon_erlang);
			m_train_txt.setText(getResources().getString(
					R.string.cc_train_listen_5_long));
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// The flag is set first so any countdown runnable that fires later sees the pause.
		b_pause = true;
		if (mediaPlayer != null) {
			// Playback is stopped and released here. The null lets a later playContent create a
			// new player.
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (mWakeLock != null) {
			try {
				// If release throws, the exception is printed and mWakeLock keeps its reference.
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

		b_pause = false;

		// The countdown timing is: "2" at 1 s, "1" at 2 s, "0" at 3 s, hidden at 4 s, and
		// playContent at 7 s. Each resume starts a new chain.
		new Handler().postDelayed(new CountdownStep2(this), 1000);

		// A new screen-on lock is acquired on every resume and released in onPause.
		// ACQUIRE_CAUSES_WAKEUP also turns the screen on.
		mWakeLock = ((PowerManager) getSystemService(POWER_SERVICE))
				.newWakeLock(
						PowerManager.FULL_WAKE_LOCK
								| PowerManager.ACQUIRE_CAUSES_WAKEUP,
						"Locked");
		mWakeLock.acquire();
	}

	@Override
	public void onStop() {
		super.onStop();
		// The tick timer is stopped in onStop, not in onPause, so ticks continue while the
		// activity is paused but still visible.
		stopTimer();
	}

	public void playContent() {
		if (b_pause)
			return;

		AssetManager am = getAssets();
		AssetFileDescriptor fileDescriptor = null;
		try {
			// The timer starts before the asset is opened, so the arc keeps advancing even if
			// opening or preparing the sound throws IOException.
			startTimer();
			fileDescriptor = am.openFd("snd/cc_1234.mp3");
			mediaPlayer = new MediaPlayer();
			// The offset and length are passed because an asset descriptor can point to a section
			// inside a larger file.
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
					fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();
			// The completion listener is attached after start. ListenTrainCompletionListener
			// releases the player and finishes the activity.
			mediaPlayer
					.setOnCompletionListener(new ListenTrainCompletionListener(
							this));

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
