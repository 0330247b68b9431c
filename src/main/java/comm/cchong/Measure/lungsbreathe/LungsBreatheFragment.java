/*
 * Runs a microphone-based breath test. An AudioRecorder built on resume reports blow start, level
 * changes and a final score through the BlowListener methods, and each report is forwarded as a
 * message to mHandler. A Timer can run RefreshTimerTask at the frame interval, and initView loads
 * a 35-frame drawable array for the swing image. The recorder is ended on pause and rebuilt on
 * resume. Scores can be saved through DataWriter, and the host sets whether results are shown and
 * which ScoreResultListener receives them.
 */
package comm.cchong.Measure.lungsbreathe;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LungsBreatheFragment extends CCCheckFragment implements BlowListener {

	public static final int STATE_END = 11;
	public static final int STATE_START = 10;
	public static final int STATE_LEVEL_CHANGE = 12;

	public static final int DRAW_FLASH = 1;

	ArrayList<Drawable> mDrawableArray = new ArrayList<Drawable>();
	int mCurImgID = 0;
	int mSkipFrame = 0;
	public int mFrameTime = 83;
	ImageView mSwingImg;
	SoundWaveView mWaveView;
	public int mVoiceLevel;
	AudioRecorder mRecord = null;
	Timer mTimer = null;
	private TimerTask mTimerTask = null;
	public int mDelayCount;
	public int mRecordValue;
	public int mRecordState;

	private ImageView mVolumeView;

	private TextView mShowInfo;
	boolean mbShowResult = false;
	ScoreResultListener mCb = null;

	/**
	 * Reuses any existing timer and task. Scheduling a task that was already scheduled or
	 * cancelled throws IllegalStateException, which is swallowed here, so a second call while
	 * running does nothing. The first run comes after 5 ms, then one every mFrameTime ms (83 ms,
	 * about 12 frames a second).
	 */
	final void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mTimerTask == null) {
			mTimerTask = new RefreshTimerTask(this);
		}

		if (mTimer != null && mTimerTask != null) {
			try {
				mTimer.schedule(mTimerTask, 5, mFrameTime);
			} catch (IllegalStateException localIllegalStateException) {
			}
		}
	}

	/**
	 * Cancels and drops both objects, because a cancelled Timer or TimerTask cannot be scheduled
	 * again; the next startTimer builds fresh ones.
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
	 * Stores the score under the "lungsBreath" key with a mobile-type tag, then shows a short
	 * confirmation toast.
	 */
	final void storeData(int scoreLevel){	
    	DataWriter.writeDataWithExtra(getActivity(), "lungsBreath", String.valueOf(scoreLevel), "type:mobile;");
		Toast.makeText(getActivity(), "测试结果已保存", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Receives STATE_START, STATE_LEVEL_CHANGE (level in arg1) and STATE_END (score in arg1) from
	 * the listener callbacks, so they are handled on this handler's thread rather than the
	 * recorder's.
	 */
	public Handler mHandler = new LungsBreatheHandler(this);

	@Override
	protected void initView(View view) {
		super.initView(view);

		mSwingImg = (ImageView) findViewById(R.id.lungs_swing);
		mShowInfo = (TextView) findViewById(R.id.show_text_info);

		mVolumeView = (ImageView) findViewById(R.id.lungs_volume);
		mWaveView = (SoundWaveView) findViewById(R.id.wave);

		// Loads breath_0 through breath_34, 35 frames in order. getIdentifier returns 0 for a
		// missing name, and getDrawable then throws.
		for (int n = 0; n <= 34; n++) {
			int id = getResources().getIdentifier("breath_" + n, "drawable", getActivity().getPackageName());
			Drawable image = getResources().getDrawable(id);
			mDrawableArray.add(image);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		super.onCreateView(inflater, container, savedInstanceState);
		
		return inflater.inflate(R.layout.fragment_lungs_measure, null);
	}

	@Override
	public void onLevelChange(int level) {
		mHandler.obtainMessage(STATE_LEVEL_CHANGE, level, 0).sendToTarget();
	}

	@Override
	public void onPause() {
		super.onPause();
		stopRecordThread();
	}

	@Override
	public void onResume() {
		super.onResume();
		startRecordThread();
		// Leaves no timer running after resume; a new timer and task are created on the next
		// startTimer.
		stopTimer();
	}

	@Override
	public void onStartBlow() {
		mHandler.sendEmptyMessage(STATE_START);
	}

	@Override
	public void onStopBlow(int scoreLevel) {
		mHandler.obtainMessage(STATE_END, scoreLevel, 0).sendToTarget();
	}

	@Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        
        initView(view);

        // 刷新
        view.invalidate();
    }

	public void setVolumeView(int mRecordEnergy) {
	}

	public void startRecordThread() {
		// Ends any earlier recorder first, so the null check below always passes and every call
		// builds a new recorder.
		stopRecordThread();
		if (mRecord == null) {
			mRecord = new AudioRecorder(this);
			// 延时300毫秒启动录音
			new Handler().postDelayed(new StartRecordRunnable(this), 300);
		}
		// Resets the value and marks the state as ended, so each session starts idle until a blow
		// is reported.
		mRecordValue = 0;
		mRecordState = STATE_END;
	}

	public void stopRecordThread() {
		if (mRecord != null) {
			mRecord.end();
			mRecord = null;
		}
	}

	public void setMbShowResult(boolean mbShowResult) {
		this.mbShowResult = mbShowResult;
	}

	public void setCb(ScoreResultListener cb) {
		this.mCb = cb;
	}
}
