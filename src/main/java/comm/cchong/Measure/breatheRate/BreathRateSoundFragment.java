/*
 * Measures breath rate by sound while an arc animation runs for one minute. Tapping the mask calls
 * startTestCheck, which starts the arc, creates an AudioRecorder and holds a wake lock. Level
 * readings from the recorder are forwarded to SoundWaveHandler. When the arc ends,
 * ResultAnimatorListener takes over, and showResultPage either finishes the host activity or opens
 * the result screen with the shown rate. Pausing always stops the recorder and releases the lock.
 */
package comm.cchong.Measure.breatheRate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennonex.cardioface.ScoreResultListener;
import com.fennonex.cardioface.camera.views.ArcView;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Measure.lungsbreathe.AudioRecorder;
import comm.cchong.Measure.lungsbreathe.BlowListener;

public class BreathRateSoundFragment extends CCCheckFragment implements BlowListener{

	TextView mBpmText;
	private TextView mGuideInfo;
	private TextView mShowInfo;
	
	/**
	 * Created with the fragment, so it handles the level messages that onLevelChange sends.
	 */
	public Handler mHandler = new SoundWaveHandler(this);
	
	private boolean mbShowResult = true;
	private PowerManager.WakeLock mWakeLock = null;
	
	AudioRecorder mRecord = null;
	BreathWaveView mWaveView;
	private View mViewMask;
	ArcView mArcView;
	
	private ScoreResultListener mCb = null;

	/**
	 * Reads the rate from the text on screen and opens the result page only for positive values.
	 * Text that is not a number throws, and the exception is caught and printed, so nothing opens.
	 */
	final void showResultPage() {
		try {
			if (!mbShowResult) {
				getActivity().finish();
			} else {
				int rate = Integer.parseInt(mBpmText.getText().toString());
				if (rate > 0) {
					Intent intent = new Intent(
							"comm.cchong.measure.breatheRate.BreathRateResultActivity");
					intent.putExtra("rate", rate);
					// Clears any activities above an existing result screen instead of stacking
					// another one.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {

		super.onPause();

		// Stopping here ends recording and releases the wake lock, so neither outlives the visible
		// fragment.
		stopRecordThread();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		mShowInfo = (TextView) findViewById(R.id.show_text_info);
		
		mWaveView = (BreathWaveView) findViewById(R.id.wave);

		mViewMask = findViewById(R.id.phoneMeasureMask);
		mViewMask.setOnClickListener(new StartTestClickListener(this));

		mArcView = (ArcView) this.findViewById(R.id.arcview_hr_mask);
		mBpmText = (TextView) findViewById(R.id.bmp_info);
		mGuideInfo = (TextView) findViewById(R.id.guide_info);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_breath_rate_sound, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initView(view);

		view.invalidate();

	}

	/**
	 * Any running recorder is ended first. The new one is started 100 ms later by StartRecordTask,
	 * not right away.
	 */
	public void startRecordThread() {
		stopRecordThread();
		if (mRecord == null) {
			mRecord = new AudioRecorder(this);
			Handler h = new Handler();
			h.postDelayed(new StartRecordTask(this), 100);
		}
		
	}

	public void stopRecordThread() {
		if (mRecord != null) {
			mRecord.end();
			mRecord = null;
		}
		// Runs even when no recorder exists, so mWaveView must already be set by initView.
		mWaveView.clearData();
		if (mWakeLock != null) {
			if (mWakeLock.isHeld()) {
				mWakeLock.release();
			}
			mWakeLock = null;
		}
	}
	
	public void startTestCheck() {
		// A running test is not restarted, so repeated taps on the mask do nothing.
		if (mRecord == null) {

			mGuideInfo
					.setText(getResources()
							.getString(
									R.string.cc_measure_breathrate_now_testing));

			// The arc starts at -90 degrees and sweeps 270 degrees over 60000 ms, one minute. Its
			// listener acts when the sweep finishes.
			int degree = -90;
			int anlge = 270;
			long timeLong = 60000L;
			mArcView.animateNew(degree, anlge, timeLong,
					new ResultAnimatorListener(this));

			startRecordThread();

			PowerManager pm = (PowerManager) getActivity()
					.getSystemService(Context.POWER_SERVICE);
			// Keeps the screen fully on, and wakes it, for the length of the test.
			// stopRecordThread releases the lock.
			mWakeLock = pm.newWakeLock(
					PowerManager.FULL_WAKE_LOCK
							| PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
			mWakeLock.acquire();
		}
	}

	public void stopTestCheck() {
		if (mRecord != null) {
			mGuideInfo
					.setText(getResources()
							.getString(
									R.string.cc_measure_breathrate_now_testing));
			stopRecordThread();
		}
	}

	public void storeCheckData() {
		// Saves the displayed rate under "breathRate", tagged as a mobile measurement.
		DataWriter.writeDataWithExtra(this.getActivity(), "breathRate", mBpmText.getText().toString(), "type:mobile;");
	}
	
	public void setCb(ScoreResultListener cb) {
		this.mCb = cb;
	}

	public void setMbShowResult(boolean mbShowResult) {
		this.mbShowResult = mbShowResult;
	}

	
	
	@Override
	public void onStartBlow() {
		
	}

	@Override
	public void onStopBlow(int max) {
		
	}

	@Override
	public void onLevelChange(int value) {
		// Passes the level as arg1 of a what-0 message, so SoundWaveHandler processes it on its
		// own thread.
		mHandler.obtainMessage(0, value, 0).sendToTarget();
	}
}
