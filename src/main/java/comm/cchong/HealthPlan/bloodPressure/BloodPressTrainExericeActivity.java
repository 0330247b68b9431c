/*
 * Runs a ten-step guided exercise screen in which each step shows a title, image and text chosen
 * by mTitleID and plays one audio asset while a Timer fires a TrainTimerTask every second. On the
 * first start, delayed runnables count down "2", "1", "0" in mTimeBack before
 * CountdownFinishRunnable calls playContent for the current step. Later starts resume the existing
 * MediaPlayer and recompute mNumber from its position. The Prev and Next listeners change
 * mTitleID, then call updateStepInfo and playContent, which rebuilds the player and restarts the
 * timer. State such as mbInit, mbQuit, mNumber, mTitleID and mediaPlayer has package access so
 * these helper classes can read and change it.
 */
package comm.cchong.HealthPlan.bloodPressure;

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

@ContentView(id = R.layout.activity_blood_pressure_exerice)
@FullScreen
public class BloodPressTrainExericeActivity extends CCDoctorActivity40 {
    private ImageView mBall;
    ArcView mClock;
    TextView mTimeBack;
    private View mPre;
    private View mNext;
    private TextView mTrainTxt;
    private TextView mTrainTitle;
    /**
     * Stays false until CountdownFinishRunnable sets it, and while false updateIndicator hides
     * both navigation buttons.
     */
    boolean mbInit = false;
    MediaPlayer mediaPlayer = null;
    /**
     * Current step number; updateStepInfo has one branch for each value from 1 to 10, and the Prev
     * and Next listeners only change it while it stays inside that range.
     */
    int mTitleID = 1;
    /**
     * Set in onPause and cleared in onStart; CountdownFinishRunnable checks it so a countdown that
     * ends after the screen was left does not start playback.
     */
    boolean mbQuit = false;

    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * Whole seconds elapsed in the current step; playContent and onStop reset it to 0, and onStart
     * sets it from the player position.
     */
    int mNumber = 0;
    private PowerManager.WakeLock mWakeLock = null;

    /**
     * Creates the Timer and task only when they are null, then schedules the first run after 1000
     * ms and repeats every 1000 ms; scheduling a task that was already scheduled, or using a
     * cancelled Timer, throws IllegalStateException, which is caught and ignored here, so callers
     * run stopTimer first to get fresh objects.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TrainTimerTask(this);
        }

        if (mTimer != null && mTimerTask != null) {
            try {
                mTimer.schedule(mTimerTask, 1000, 1000); // 1s后启动任务，每1s执行一次
            } catch (IllegalStateException e) {

            }
        }
    }

    /**
     * Cancels and nulls both the Timer and the task, because a cancelled Timer cannot schedule
     * again; the next startTimer then builds new ones.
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

    Handler mHandler = new TrainHandler(this);

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        mBall = (ImageView) findViewById(R.id.cc_ball);
        mClock = (ArcView) findViewById(R.id.arcview_vision);
        mTimeBack = (TextView) findViewById(R.id.cc_time_dao);
        mPre = findViewById(R.id.cc_pre);
        mNext = findViewById(R.id.cc_next);
        // Hidden at start because step 1 has no previous step.
        mPre.setVisibility(View.INVISIBLE);
        mTrainTxt = (TextView) findViewById(R.id.cc_ball_text);
        mTrainTitle = (TextView) findViewById(R.id.cc_ball_title);

        // Makes the arc end one degree after its start at -90, the same reset that playContent
        // applies before each step.
        mClock.setDegreeFrom(-90);
        mClock.setDegreeTo(-89);

        updateStepInfo();

        mPre.setOnClickListener(new PrevStepClickListener(this));
        mNext.setOnClickListener(new NextStepClickListener(this));
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        super.onPause();

        // Set before stopping playback so a countdown still in flight sees it and skips
        // playContent.
        mbQuit = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        stopTimer();

        // Releases the lock taken in onResume and nulls the field so it is never released twice.
        if (mWakeLock != null) {
            try {
                mWakeLock.release();
                mWakeLock = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * <p/>
     * Prevent the phone from shutting down the screen when the program is in the foreground
     */
    @Override
    public void onResume() {
        super.onResume();

        // A new full wake lock is acquired on every resume and released in onPause, keeping the
        // screen on only while the activity is in the foreground.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
        mWakeLock.acquire();
    }

    @Override
    public void onStart() {
        super.onStart();

        mbQuit = false;
        // A null player means no step has played yet, so the countdown runs: "2" after 1 s, "1"
        // after 2 s, "0" after 3 s, and playContent after 4 s.
        if (mediaPlayer == null) {
            // count down

            new Handler().postDelayed(new CountdownStartRunnable(this), 1000);
        } else {
            mediaPlayer.start();
            // Recomputes elapsed seconds from the resumed player, for example 12500 ms gives 12.
            mNumber = mediaPlayer.getCurrentPosition() / 1000;
            startTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        stopTimer();

        // Cleared here because onStart derives it again from the player when the activity comes
        // back.
        mNumber = 0;
    }

    /**
     * Resets the arc, the second counter and the timer, refreshes the buttons, and then replaces
     * the player with a new one playing the same asset for every step; the timer starts only after
     * prepare and start succeed, and an IOException only prints a trace.
     */
    public void playContent() {
        AssetManager assetManager = getAssets();
        mClock.setDegreeTo(-89);
        mClock.invalidate();
        mNumber = 0;
        stopTimer();

        updateIndicator();
        try {
            AssetFileDescriptor descriptor = assetManager.openFd("snd/cc_1234.mp3");
            // Releases any earlier player before the field is replaced, so only one player holds
            // the audio.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
            startTimer();
            mediaPlayer.setOnCompletionListener(new TrainCompletionListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses which buttons to show from mTitleID: 1 shows only Next, 10 shows only Prev, and 2 to
     * 9 show both; until mbInit is true, both buttons are hidden whatever the step.
     */
    public void updateIndicator() {
        if (mTitleID < 2) {
            mPre.setVisibility(View.INVISIBLE);
            mNext.setVisibility(View.VISIBLE);
        } else if (mTitleID > 9) {
            mPre.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.INVISIBLE);
        } else {
            mPre.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
        }

        if (!mbInit) {
            mPre.setVisibility(View.INVISIBLE);
            mNext.setVisibility(View.INVISIBLE);
        }
        mPre.invalidate();
        mNext.invalidate();
    }

    /**
     * Values of mTitleID outside 1 to 10 match no branch and leave the views unchanged; it ends
     * with updateIndicator so the buttons always follow the new step.
     */
    public void updateStepInfo() {
        if (mTitleID == 1) {
            mTrainTitle.setText(getResources().getString(R.string.cc_train_bloodpress_1));
            mBall.setImageResource(R.drawable.blood_pressure_ex1);

            mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_1_long));
        } else if (mTitleID == 2) {
            mTrainTitle.setText(getResources().getString(R.string.cc_train_bloodpress_2));
            mBall.setImageResource(R.drawable.blood_pressure_ex2);
            mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_2_long));
        } else if (mTitleID == 3) {
            mTrainTitle.setText(getResources().getString(R.string.cc_train_bloodpress_3));
            mBall.setImageResource(R.drawable.blood_pressure_ex3);
            mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_3_long));
        } else if (mTitleID == 4) {
            mTrainTitle.setText(getResources().getString(R.string.cc_train_bloodpress_4));
            mBall.setImageResource(R.drawable.blood_pressure_ex4);
            mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_4_long));
        } else if (mTitleID == 5) {
            mTrainTitle.setText(getResources().getString(R.string.cc_train_bloodpress_5));
            mBall.setImageResource(R.drawable.blood_pressure_ex5);
            mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_5_long));
        } else if (mTitleID == 6) {
            mTrainTitle.setText(getResources().getString(R.string.cc_train_bloodpress_6));
            mBall.setImageResource(R.drawable.blood_pressure_ex6);
            mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_6_long));
        } else if (mTitleID == 7) {
            mTrainTitle.setText(getResources().getString(R.string.cc_train_bloodpress_7));
            mBall.setImageResource(R.drawable.blood_pressure_ex7);
            mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_7_long));
        } else if (mTitleID == 8) {
            mTrainTitle.setText(getResources().getString(R.string.cc_train_bloodpress_8));
            mBall.setImageResource(R.drawable.blood_pressure_ex8);
            mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_8_long));
        } else if (mTitleID == 9) {
            mTrainTitle.setText(getResources().getString(R.string.cc_train_bloodpress_9));
            mBall.setImageResource(R.drawable.blood_pressure_ex9);
            mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_9_long));
        } else if (mTitleID == 10) {
            mTrainTitle.setText(getResources().getString(R.string.cc_train_bloodpress_10));
            mBall.setImageResource(R.drawable.blood_pressure_ex10);
            mTrainTxt.setText(getResources().getString(R.string.cc_train_bloodpress_10_long));
        }

        mTrainTitle.invalidate();
        mBall.invalidate();
        mTrainTxt.invalidate();

        updateIndicator();
    }
}
