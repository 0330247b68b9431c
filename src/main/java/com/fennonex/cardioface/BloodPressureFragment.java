/*
 * Estimates blood pressure from a camera pulse reading taken with a finger over the lens.
 * startCardio takes a screen wake lock, opens a camera, attaches a PreviewView that calls back
 * into this class through CardioCallback, and stopCardio undoes all of it. Real-time curve
 * callbacks count consecutive covered-lens samples, and once there are ten, heart-rate callbacks
 * start a one-second timer, smooth the rate and map it to systolic and diastolic numbers. The
 * mapping is a linear fit shifted by the average slope from CardioExtraView, or is anchored to a
 * high/low/rate calibration string when one is set. showResultPage then reports the numbers once
 * per measurement to a listener and, optionally, a result activity.
 */
package com.fennonex.cardioface;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;
import com.fennonex.cardioface.camera.views.CardioExtraView;
import com.fennonex.cardioface.camera.views.HeartWaveView;
import com.fennonex.cardioface.camera.views.PreviewView;
import com.fennonex.cardioface.callback.CardioCallback;

import comm.cchong.G7Annotation.Fragment.G7Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BloodPressureFragment extends G7Fragment implements CardioCallback {

	private HeartWaveView waveView;
	private CardioExtraView cardioView;
	private FrameLayout cameraLayout;
	private Camera mCamera;
	private boolean mIsFingerMode;
	private int mNumberOfCameras;
	/**
	 * Index passed to Camera.open, stored only after the open succeeds.
	 */
	private int cameraCurrentlyLocked;

	private static final String TAG = "Phone_Measure";
	public static final String IS_FINGER_MODE = "finger_mode";

	private View mPressEffectView;
	private View mWaveView;
	private View mFaceRegion;
	TextView mBpmTextPressureH;
	TextView mBpmTextPressureL;
	private TextView mGuideTxtSetp1;
	private View mFingerIndicator;
	private int mRedColor, mGrayColor;
	/**
	 * Corrected heart rates, one per heart-rate callback after ten valid points; cleared in
	 * startCardio and read by getFixedHr and getSlowAverage.
	 */
	private List<Integer> mHr = new ArrayList<Integer>();
	private TextView mFixBtn;
	/**
	 * Calibration string split on "/": index 0 is the reference systolic value, 1 the diastolic
	 * value, 2 the reference heart rate. Empty means no calibration, which also changes the
	 * weighting in getSlowAverage.
	 */
	private String mFixStr = "";

	/**
	 * Records that mHValue and mLValue hold an estimate; when set, callbackUpdateFinalHeartrate222
	 * averages the new estimate with the old one instead of replacing it.
	 */
	boolean mbSet = false;
	int mHValue = 0;
	int mLValue = 0;

	/**
	 * Truncating integer mean, e.g. [70, 75, 81] gives 226 / 3 = 75; the list must be non-empty
	 * because its size is the divisor.
	 */
	private int getAverage(List _l) {
		int average = 0;
		for (int i = 0; i < _l.size(); i++)
			average += (Integer) _l.get(i);

		average = average / _l.size();

		return average;
	}

	/**
	 * Pulls the new value toward the smallest value in the list: without calibration two thirds
	 * smallest, one third new; with calibration an even split. Example: list [72, 68, 80], new 80
	 * gives (136 + 80) / 3 = 72, or (68 + 80) / 2 = 74 when calibrated. An empty list returns the
	 * new value unchanged, and 500 only serves as a starting minimum.
	 */
	private int getSlowAverage(List _l, int _newdata) {
		int smallest = 500;
		if (_l.size() > 0) {
			for (int i = 0; i < _l.size(); i++) {
				if (smallest > ((Integer) _l.get(i)))
					smallest = ((Integer) _l.get(i));
			}
			if (TextUtils.isEmpty(mFixStr)) {
				_newdata = (smallest * 2 + _newdata) / 3;
			} else {
				_newdata = (smallest + _newdata) / 2;
			}
		}

		return _newdata;
	}

	TextView mGuideInfo;

	private PreviewView mPreview;

	/**
	 * The stored flag is passed to the PreviewView constructor and turns its torch on; initView
	 * always sets it to true.
	 */
	private void initFingerMode(boolean zf) {
		mIsFingerMode = zf;
	}

	View mCCGuide;
	View mCCWork;
	private TextView mTimeBack;
	TextView mHeartRateLog;

	TextView mKLog;
	TextView mJLog;
	ArcView mArcViewBH;
	ArcView mArcViewBL;

	private boolean mbShowFix = true;

	/**
	 * Binds the views and listeners, then builds the press animation from the drawables circle0 to
	 * circle10, eleven frames at 300 ms each, looping. The mask's touch listener is what starts a
	 * measurement, and the arc views stay hidden until startTimer shows them.
	 */
	@Override
	protected void initView(View parentView) {
		super.initView(parentView);

		mBpmTextPressureH = (TextView) findViewById(ViewIds.bmp_info_high_blood_pressure);
		mBpmTextPressureL = (TextView) findViewById(ViewIds.bmp_info_low_blood_pressure);
		mFaceRegion = findViewById(ViewIds.face_region);
		cameraLayout = (FrameLayout) findViewById(ViewIds.camera_layout_area);
		waveView = (HeartWaveView) findViewById(ViewIds.cardio_wave);
		cardioView = (CardioExtraView) findViewById(ViewIds.cardio_wave2);
		mViewMask = findViewById(ViewIds.phoneMeasureMask);
		mPressEffectView = findViewById(ViewIds.press_effect);
		mFingerIndicator = findViewById(ViewIds.finger_indicator);
		mGuideTxtSetp1 = (TextView) findViewById(ViewIds.phone_measuer_guide_1);
		mGuideInfo = (TextView) findViewById(ViewIds.guide_info);
		mWaveView = findViewById(ViewIds.cardio_wave_view);
		mArcViewBH = (ArcView) findViewById(ViewIds.arcview_blood_high);
		mArcViewBL = (ArcView) findViewById(ViewIds.arcview_blood_low);
		mShowingMeasureInfo = findViewById(ViewIds.measure_info_showing);

		mCCGuide = findViewById(ViewIds.cc_guide);
		mCCWork = findViewById(ViewIds.cc_work);
		mTimeBack = (TextView) findViewById(ViewIds.cc_time_dao);
		mFixBtn = (TextView) findViewById(ViewIds.cc_fix_p);
		mHeartRateLog = (TextView) findViewById(ViewIds.heart_rate_current_log);
		mKLog = (TextView) findViewById(ViewIds.k_log);
		mJLog = (TextView) findViewById(ViewIds.j_log);

		View.OnClickListener el = new BloodPressureClickListener(this);

		mTimeBack.setOnClickListener(el);
		mFixBtn.setOnClickListener(new BloodPressureGuideClickListener(this));
		mGrayColor = getActivity().getResources().getColor(ColorIds.activity_bg);
		mRedColor = getActivity().getResources().getColor(ColorIds.button_bkg_orange_solid_press);

		initFingerMode(true);

		for (int i = 0; i <= 10; ++i) {
			int resId = getResources().getIdentifier("circle" + i, "drawable", getActivity().getPackageName());

			Drawable d = getResources().getDrawable(resId);
			this.mPressAnim.addFrame(d, 300);
		}

		this.mPressAnim.setOneShot(false);

		this.mViewMask.setOnTouchListener(new BloodPressureTouchListener(this));

		mArcViewBH.setVisibility(View.INVISIBLE);
		mArcViewBL.setVisibility(View.INVISIBLE);

		// mbShowFix may already have been set by setFixShow before the views existed, so it is
		// applied here.
		this.setFixShow(mbShowFix);
	}

	/**
	 * Centres the press effect's parent on the touch point by offsetting 70 dp, clamping both
	 * margins at zero. Example at density 2: 70 dp is 140 px, so a touch at (100, 400) gives left
	 * -40, clamped to 0, and top 260.
	 */
	final void movePressEffectToPos(int x, int y) {
		View pEF = (View) mPressEffectView.getParent();
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) pEF.getLayoutParams();
		p.leftMargin = (x - BloodPressureFragment.dip2px(getActivity(), 70));
		p.topMargin = (y - BloodPressureFragment.dip2px(getActivity(), 70));
		p.leftMargin = p.leftMargin > 0 ? p.leftMargin : 0;
		p.topMargin = p.topMargin > 0 ? p.topMargin : 0;
		pEF.setLayoutParams(p);
	}

	/**
	 * Does nothing and returns true while a camera is already held. Otherwise it resets the
	 * per-measurement state and starts the animations, and returns true only when the camera opens
	 * and the preview accepts it.
	 */
	final boolean startCardio() {
		if (this.mCamera == null) {

			PowerManager pMR = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
			// ACQUIRE_CAUSES_WAKEUP with a bright screen lock keeps the display lit for the whole
			// measurement; stopCardio releases it.
			mWakeLock = pMR.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Locked");
			mWakeLock.acquire();
			mHr.clear();
			mbSet = false;
			mHValue = 0;
			mLValue = 0;

			cardioView.resetValues();

			mbHadResult = false;
			mBpmTextPressureH.setTextColor(mGrayColor);
			mBpmTextPressureL.setTextColor(mGrayColor);

			this.mPressEffectView.setBackgroundDrawable(mPressAnim);

			mFingerIndicator.setBackgroundResource(DrawableIds.finger_hold);
			mGuideInfo.setText(getResources().getText(StringResources.message_finger));
			mWaveView.setVisibility(View.VISIBLE);
			Integer whichCamera = 0;
			mNumberOfCameras = Camera.getNumberOfCameras();
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			for (int i = 0; i < mNumberOfCameras; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					whichCamera = 0;
					break;
				}
			}

			// curHr and cancelled start each measurement cleared; cancelled is set only by the
			// back press.
			curHr = 0;
			cancelled = false;
			waveView.startAnim();
			this.mPressAnim.start();

			mPreview = new PreviewView(getActivity(), this, mIsFingerMode, mFaceRegion);
			mPreview.setEnableTorch(mIsFingerMode);
			mPreview.setRunning(!this.isRunning);
			mPreview.setMixMode(true);

			// The preview is added to the layout before the camera is opened, and stopCardio
			// removes it again.
			cameraLayout.addView(mPreview);
			try {
				this.mCamera = Camera.open(whichCamera);
				this.cameraCurrentlyLocked = whichCamera;
			} catch (Exception localException) {
				return false;
			}

			if (this.mCamera != null) {
				if (this.mPreview.setCamera(this.mCamera)) {
					this.mPreview.startPreviewCamera();
					// "000" is the placeholder that showResultPage treats, together with "0", as
					// having no result.
					mBpmTextPressureH.setText("000");
					mBpmTextPressureL.setText("000");

					// From and to both at -90 draw an empty arc; showResultPage later sweeps from
					// -90 to 270, a full circle.
					mArcViewBH.setDegreeFrom(-90);
					mArcViewBH.setDegreeTo(-90);
					mArcViewBL.setDegreeFrom(-90);
					mArcViewBL.setDegreeTo(-90);

					return true;
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * Created lazily in startTimer and cancelled and nulled in stopTimer, because a cancelled
	 * Timer or TimerTask cannot be scheduled again.
	 */
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	int mDataRemain = 0;

	/**
	 * Runs the task immediately and then every 1000 ms. callbackUpdateHeartrate calls this only
	 * while mTimer is null, and an IllegalStateException from scheduling is ignored.
	 */
	private void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mTimerTask == null) {
			mTimerTask = new BloodPressureTimerTask(this);
		}

		if ((mTimer != null) && (mTimerTask != null))
			try {
				mTimer.schedule(mTimerTask, 0, 1000);
			} catch (IllegalStateException localIllegalStateException) {
			}
		this.mDataRemain = 0;
		mArcViewBH.setVisibility(View.VISIBLE);
		mArcViewBL.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns the screen to its idle state: releases the wake lock, stops the animations and
	 * timer, shows the final numbers in red and removes the preview. mCamera is nulled last
	 * because onPause and onBackPressedFragment treat a non-null camera as a running measurement.
	 */
	final void stopCardio() {

		if (this.mWakeLock != null) {
			try {
				this.mWakeLock.release();
				this.mWakeLock = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.mPressAnim.stop();

		stopTimer();
		this.mPressEffectView.setBackgroundResource(DrawableIds.circle0);
		mBpmTextPressureH.setTextColor(mRedColor);
		mBpmTextPressureL.setTextColor(mRedColor);

		mFingerIndicator.setBackgroundResource(DrawableIds.finger);
		mGuideInfo.setText(getResources().getText(StringResources.press_screen_to_start_measure));
		mGuideTxtSetp1.setText(getResources().getText(StringResources.phone_measuer_guide_1));
		mWaveView.setVisibility(View.INVISIBLE);

		cardioView.clearCache();
		this.cameraLayout.removeView(mPreview);
		waveView.stopAnim();
		if (this.mCamera != null) {
			try {

				// The frame callback is cleared and the preview stopped before release, so no
				// frames arrive for a released camera.
				this.mCamera.setPreviewCallbackWithBuffer(null);
				this.mCamera.stopPreview();

				this.mPreview.setCamera(null);
				this.mCamera.release();
			} catch (Exception localException1) {
			}

			this.mCamera = null;
		}
	}

	private void stopTimer() {
		if (this.mTimer != null) {
			this.mTimer.cancel();
			this.mTimer = null;
		}
		if (this.mTimerTask != null) {
			this.mTimerTask.cancel();
			this.mTimerTask = null;
		}
		this.mDataRemain = 0;
	}

	private boolean cancelled = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		// Only inflates; the views are bound later in onViewCreated.
		return inflater.inflate(LayoutIds.fragment_blood_pressure, null);
	}

	private boolean mbShowResult = false;

	/**
	 * Decides whether showResultPage also opens the result activity.
	 */
	public void setShowResult(boolean zf) {
		mbShowResult = zf;
	}

	private ScoreResultListener mCb = null;

	public void setCb(ScoreResultListener cb) {
		mCb = cb;
	}

	private boolean isRunning = false;

	@Override
	public void callbackRunningStatusChanged(boolean running, boolean bProfessionalMode) {
		this.isRunning = running;
	}

	@Override
	public void callbackUpdateFFTCurve(float[] fs, int i) {
	}

	/**
	 * Success needs the finger still on the lens and at least ten uninterrupted valid curve
	 * points. On success the result runnable is posted one second later on a Handler for the
	 * calling thread's looper; otherwise the failure activity is opened by its action string.
	 */
	@Override
	public void callbackUpdateFinalHeartrate(int hr) {
		if (mPreview.bPressed && validePointNum >= 10) {
			mGuideInfo.setText(getResources().getText(StringResources.had_got_blood_press_release_screen));
			new Handler().postDelayed(new BloodPressureResultRunnable(this), 1000L);
		} else {
			Intent intent = new Intent("comm.cchong.measure.heartrate.HeartRateFailedActivity");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	private int curHr = 0;

	/**
	 * Field initializers run before initView, so the frames can be added there even though this
	 * field is declared further down.
	 */
	private AnimationDrawable mPressAnim = new AnimationDrawable();
	/**
	 * Ensures showResultPage reports only once per measurement; startCardio clears it.
	 */
	boolean mbHadResult = false;

	/**
	 * Rates arrive scaled by ten, e.g. 723 becomes 72. A repeat estimate is averaged with the
	 * previous one, e.g. systolic 120 then 128 gives 124. The result page is shown only when the
	 * scaled rate is positive, that is for inputs of 10 or more.
	 */
	public void callbackUpdateFinalHeartrate222(int hr) {
		mPressAnim.stop();
		this.mPressEffectView.setBackgroundResource(DrawableIds.circle0);

		curHr = 0;
		hr = hr / 10;
		if (mbSet) {
			mHValue = (mHValue + getHighBloodPressureByHeartRate(hr)) / 2;
			mLValue = (mLValue + getLowBloodPressureByHeartRate(hr)) / 2;
		} else {
			mbSet = true;
			mHValue = getHighBloodPressureByHeartRate(hr);
			mLValue = getLowBloodPressureByHeartRate(hr);
		}

		mBpmTextPressureH.setText(mHValue + "");
		mBpmTextPressureL.setText(mLValue + "");
		stopCardio();
		if (hr > 0)
			showResultPage();
	}

	/**
	 * Rounds to the nearest pixel, e.g. 70 dp at density 2.75 is 192.5 + 0.5, giving 193.
	 */
	public static int dip2px(Context context, float pixel) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) ((pixel * scale) + 0.5F);
	}

	/**
	 * curHr keeps the raw value, but the work uses the rate divided by ten. Nothing is computed
	 * until the finger covers the lens and ten valid points have arrived. After that, each call
	 * corrects the rate, appends it to mHr and smooths it. Both mbSet branches assign the latest
	 * estimate.
	 */
	@Override
	public void callbackUpdateHeartrate(int heartrate) {
		curHr = heartrate;
		heartrate = heartrate / 10;
		if (!mPreview.bPressed) {
			mGuideInfo.setText(getResources().getText(StringResources.make_sure_cover_camera));
		} else {
			mGuideInfo.setText(getResources().getText(StringResources.getting_data));
			if (validePointNum >= 10) {

				if (mTimer == null) {
					startTimer();
				}
				int fixedHr = getFixedHr(heartrate);
				mHr.add(fixedHr);
				// mHr already holds fixedHr here, so the list is never empty and the smoothed rate
				// never exceeds fixedHr.
				heartrate = getSlowAverage(mHr, fixedHr);

				new StringBuilder().append(heartrate);
				new StringBuilder().append(fixedHr);

				if (mbSet) {
					mHValue = getHighBloodPressureByHeartRate(heartrate);
					mLValue = getLowBloodPressureByHeartRate(heartrate);

				} else {
					mbSet = true;
					mHValue = getHighBloodPressureByHeartRate(heartrate);
					mLValue = getLowBloodPressureByHeartRate(heartrate);
				}

				mHeartRateLog.setText("hr=" + heartrate + "    h1=" + cardioView.mHeight_begin + "    h2="
						+ cardioView.mHeight_end);
				mKLog.setText("k0=" + cardioView.mValueK_noFill + "    k1=" + cardioView.mValueK_FillN + "    k2="
						+ cardioView.getKValueAverge());
				mJLog.setText("j0=" + cardioView.mValueJ_noFill + "    j1=" + cardioView.mValueJ_FillN + "    j2="
						+ cardioView.mValueJ_FillN_Curv);

				// A zero estimate means the slope value was out of range, so the placeholder is
				// shown instead.
				if (mHValue == 0) {
					mBpmTextPressureH.setText("000");
				} else
					mBpmTextPressureH.setText("" + mHValue);

				if (mLValue == 0) {
					mBpmTextPressureL.setText("000");
				} else
					mBpmTextPressureL.setText("" + mLValue);

				this.waveView.setFrequency(heartrate);
			}
		}
	}

	/**
	 * validePointNum counts consecutive frames with the finger pressed and drops to zero whenever
	 * it lifts, so the ten-point threshold needs uninterrupted contact. Only after that is the
	 * curve fed to cardioView, whose average slope drives the pressure mapping.
	 */
	@Override
	public void callbackUpdateRealTimeCurve(float[] fs, int i) {
		if (!mPreview.bPressed) {
			mGuideInfo.setText(getResources().getText(StringResources.make_sure_cover_camera));
			validePointNum = 0;
		} else {
			mGuideInfo.setText(getResources().getText(StringResources.getting_data));
			validePointNum++;
			if (validePointNum >= 10) {
				mKLog.setText("k_nofill=" + cardioView.mValueK_noFill + "    k_fillN=" + cardioView.mValueK_FillN
						+ "    k_fillN_Curv=" + cardioView.getKValueAverge());
				mJLog.setText("j_nofill=" + cardioView.mValueJ_noFill + "    j_fillN=" + cardioView.mValueJ_FillN
						+ "    j_fillN_Curv=" + cardioView.mValueJ_FillN_Curv);
				cardioView.updateVisualizer(fs);
			}
		}
	}

	/**
	 * Once at least four rates are stored, a new rate above 100 following a stored rate below 65
	 * is halved, e.g. last 62 and new 124 gives 62.
	 */
	private int getFixedHr(int heartRate) {
		// 修正心率
		if (mHr.size() >= 4) {
			int slow = mHr.get(mHr.size() - 1);
			if (heartRate > 100 && slow < 65) {
				heartRate = heartRate / 2;
			}
		}
		return heartRate;
	}

	/**
	 * Returns 0 when the rate is not positive or the average slope K lies outside (0.05, 1].
	 * Example with rate 70 and K 0.5: (-10 * 4) / 3 truncates to -13, giving 107. The slow-rate
	 * term sqrt(40) is about 6.32, giving 113, and adding 6 makes 119. K 0.5 adds 25 / 6, about
	 * 4.17, for 123; no cap applies and with no calibration the result is 123.
	 */
	private int getHighBloodPressureByHeartRate(int _heartRate) {
		if (_heartRate <= 0) {
			return 0;
		}
		// 收缩压。我们将“心率-收缩压”拟合为一条直线。
		// y = (x-80)*4/3 + 120, y为收缩压，x为心率。
		int sy = (_heartRate - 80) * 4 / 3 + 120;
		// 当心率较慢时，收缩压偏高一些
		if (_heartRate < 75) {
			sy = (int) (sy + Math.sqrt(8 * (75 - _heartRate)));
		}
		sy += 6;
		float kValue = cardioView.getKValueAverge(); // 采样点斜率的平均值
		if (kValue <= 0.05f) { // 不好的频谱形态，没有返回结果
			return 0;
		} else if (kValue > 1) {
			return 0;
		} else if (kValue > 0.05f && kValue < 0.4f) { // kValue取值范围在0.05-0.4，血压会偏低一些
			if (kValue < 0.3f) {
				kValue = 0.3f;
			}
			// K is clamped to at least 0.3, so the largest drop is 121 / 6, about 20; at K 0.39 it
			// is only (41 - 39)^2 / 6, about 0.67.
			sy -= (41.0f - kValue * 100.0f) * (41.0f - kValue * 100.0f) / 6.0f; // 降低血压
		} else { // kValue取值范围在0.4-1，血压会偏高一些
			if (kValue > 0.65f) {
				kValue = 0.65f;
			}
			// K is clamped to at most 0.65, so the largest rise is 400 / 6, about 66.7.
			sy += (kValue * 100.0f - 45.0f) * (kValue * 100.0f - 45.0f) / 6.0f; // 增加血压
		}

		// Only K from the low branch can be below 0.35 here. These caps hold low-K results under
		// 120, 130 or 140, e.g. K 0.33 and 140 becomes 130 minus the truncated 0.5, which is 130.
		if (kValue < 0.32f && sy > 120) {
			sy = 120 - (int) (32.0f - kValue * 100.0f);
		} else if (kValue < 0.335f && sy > 130) {
			sy = 130 - (int) (33.5f - kValue * 100.0f);
		} else if (kValue < 0.35f && sy > 140) {
			sy = 140 - (int) (35.0f - kValue * 100.0f);
		}
		// 有校准值时使用校准后的结果
		int fixValue = getHighBloodPressureByHeartRate_Fix(_heartRate);
		if (fixValue > 0) {
			sy = fixValue;
		}
		return sy;
	}

	/**
	 * Any parse error or missing field lands in the catch and returns 0, which callers read as no
	 * calibration. fixRate is the stored rate plus 5. The slope is 4/3 around the calibration
	 * point, with the square-root boost below the stored rate, and only a fifth of the deviation
	 * from the calibrated systolic value is kept. Example "130/85/70", rate 81, K 0.45: 8 + 130 +
	 * 6 = 144, no K change, then 130 + 14 / 5 = 132.
	 */
	private int getHighBloodPressureByHeartRate_Fix(int _heartRate) {
		try {
			if (!TextUtils.isEmpty(mFixStr)) {
				String[] strs = mFixStr.split("/");
				int fixRate = 5 + Integer.parseInt(strs[2]);// 得到补偿后的标准心率
				int fixHighBlood = Integer.parseInt(strs[0]);// 得到此用户高压的标准值
				if (_heartRate <= 0) {
					return 0;
				}

					int sy =0;
					if(_heartRate < fixRate - 5)
					{
						// 当心率较慢时，收缩压偏高一些
						sy = (int) ((_heartRate - fixRate) * 4/3 + fixHighBlood +Math
								.sqrt(4 * 2 * (fixRate - 5 - _heartRate)));
					}
					else
					{
						sy = (_heartRate - fixRate) * 4/ 3+ fixHighBlood;
					}
					sy += 6;
					float kValue = cardioView.getKValueAverge(); // 采样点斜率的平均值

					// K at or below 0.25 or between 0.4 and 0.5 leaves the value unadjusted; the
					// divisor here is 10 rather than 6.
					if (kValue > 0.25f && kValue < 0.4f) { // kValue取值范围在0.25-0.4，血压会偏低一些
						if (kValue < 0.3f) {
							kValue = 0.3f;
						}
						sy -= (40 - kValue * 100f) * (40f - kValue * 100f) / 10;
					} else if (kValue > 0.5f) { // kValue大于0.5，血压会偏高一些
						if (kValue > 0.65f) {
							kValue = 0.65f;
						}
						sy += (kValue * 100f - 48) * (kValue * 100f - 48f) / 10;
					}

					// ///平滑
					if (_heartRate < fixRate - 0) {
						sy = (fixHighBlood - (fixHighBlood - sy) / 5);
					}else{
						sy = fixHighBlood+(sy - fixHighBlood) / 5;
					}
					
					return sy;

			}
		} catch (Exception e) {
		}

		return 0;
	}

	/**
	 * Same scheme as the systolic mapping, with a 2/3 slope, base 80 plus 5, divisor 8.5 and caps
	 * 80, 85 and 90. Example with rate 70 and K 0.5: -20 / 3 truncates to -6, giving 79, and K
	 * adds 25 / 8.5, about 2.94, for 81.
	 */
	private int getLowBloodPressureByHeartRate(int _heartRate) {
		if (_heartRate <= 0) {
			return 0;
		}
		// 舒张压。我们先为“心率-舒张压”拟合一条直线。
		// y = (x-80)*2/3 + 80, y为舒张压，x为心率。
		int dy = (int) (((_heartRate - 80) * 2 / 3 + 80)) + 5;
		float kValue = cardioView.getKValueAverge(); // 采样点斜率的平均值
		if (kValue <= 0.05f) { // 不好的频谱形态，没有返回结果
			return 0;
		} else if (kValue > 1) {
			return 0;
		} else if (kValue > 0.05f && kValue < 0.4f) { // kValue取值范围在0.05-0.4，血压会偏低一些
			if (kValue < 0.3f) {
				kValue = 0.3f;
			}
			dy -= (41.0f - kValue * 100.0f) * (41.0f - kValue * 100.0f) / 8.5f; // 降低血压
		} else { // kValue取值范围在0.4-1，血压会偏高一些
			if (kValue > 0.65f) {
				kValue = 0.65f;
			}
			dy += (kValue * 100.0f - 45.0f) * (kValue * 100.0f - 45.0f) / 8.5f; // 增加血压
		}

		if (kValue < 0.32f && dy > 80) {
			dy = 80 - (int) (32.0f - kValue * 100.0f);
		} else if (kValue < 0.335f && dy > 85) {
			dy = 85 - (int) (33.5f - kValue * 100.0f);
		} else if (kValue < 0.35f && dy > 90) {
			dy = 90 - (int) (35.0f - kValue * 100.0f);
		}
		int fixValue = getLowBloodPressureByHeartRate_Fix(_heartRate);
		if (fixValue > 0) {
			dy = fixValue;
		}

		return dy;
	}

	/**
	 * Like the systolic calibration, but with divisor 13 and a quarter of the deviation kept.
	 * Example "130/85/70", rate 81, K 0.45: fixRate 75, 4 + 85 + 5 = 94, no K change, then 85 + 9
	 * / 4 = 87.
	 */
	private int getLowBloodPressureByHeartRate_Fix(int _heartRate) {
		try {
			if (!TextUtils.isEmpty(mFixStr)) {
				String[] strs = mFixStr.split("/");
				int fixRate = 5 + Integer.parseInt(strs[2]);// 得到补偿后的标准心率
				int fixLowBlood = Integer.parseInt(strs[1]);// 得到此用户低压的标准值

				if (_heartRate <= 0) {
					return 0;
				}
				int dy = (int) (((_heartRate - fixRate) * 2 / 3 + fixLowBlood)) + 5;
				float kValue = cardioView.getKValueAverge(); // 采样点斜率的平均值

				if (kValue > 0.05f && kValue < 0.4f) { // kValue取值范围在0.05-0.4，血压会偏低一些
					if (kValue < 0.3f) {
						kValue = 0.3f;
					}
					dy -= (41.0f - kValue * 100.0f) * (41.0f - kValue * 100.0f) / 13.0f; // 降低血压
				} else if (kValue > 0.5f) { // kValue大于0.5，血压会偏高一些
					if (kValue > 0.65f) {
						kValue = 0.65f;
					}
					dy += (kValue * 100.0f - 45.0f) * (kValue * 100.0f - 45.0f) / 13.0f; // 增加血压
				}
				if (_heartRate < fixRate) {
					dy = (fixLowBlood - (fixLowBlood - dy) / 4);
				} else {
					dy = fixLowBlood + (dy - fixLowBlood) / 4;
				}

				return dy;
			}
		} catch (Exception e) {
		}

		return 0;

	}

	View mViewMask;
	private View mShowingMeasureInfo;

	/**
	 * Returns true, consuming the back press, only while a camera is held, and stops the
	 * measurement.
	 */
	public boolean onBackPressedFragment() {
		if (mCamera != null) {
			this.cancelled = true;
			stopCardio();
			return true;
		}

		return false;
	}

	private SharedPreferences mPreference;

	/**
	 * Fetches the default preferences on first use and caches them.
	 */
	protected SharedPreferences getPreference() {
		if (mPreference == null) {
			mPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
		}

		return mPreference;
	}

	/**
	 * Before initView mFixBtn is null, so the visibility call fails inside the try, but the flag
	 * is already stored and initView applies it.
	 */
	public void setFixShow(final boolean zf) {
		try {
			mbShowFix = zf;
			if (mbShowFix) {
				mFixBtn.setVisibility(View.VISIBLE);
			} else
				mFixBtn.setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	/**
	 * A non-empty string switches the button to its recalibrate label; an empty one leaves the
	 * label as it is.
	 */
	public void setFixStr(String str) {
		try {
			this.mFixStr = str;
			if (!TextUtils.isEmpty(str)) {
				mFixBtn.setText("重新校准");
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// stopCardio would also stop the timer, but it runs only while a camera is held.
		stopTimer();
		if (mCamera != null) {
			stopCardio();
		}
	}

	/**
	 * Each return to the fragment shows the guide panel, hides the working panel and the mask, and
	 * clears mbSet.
	 */
	@Override
	public void onResume() {
		super.onResume();
		this.mViewMask.setVisibility(View.GONE);
		mCCWork.setVisibility(View.INVISIBLE);
		mCCGuide.setVisibility(View.VISIBLE);
		mbSet = false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView runs here because onCreateView only inflates the layout.
		initView(view);
		view.invalidate();

	}

	/**
	 * Consecutive curve frames received with the finger on the lens; see
	 * callbackUpdateRealTimeCurve.
	 */
	private int validePointNum = 0;
	private PowerManager.WakeLock mWakeLock = null;
	Handler mHandler = new BloodPressureHandler(this);

	/**
	 * Stops the measurement, then reads the numbers back from the text views rather than the
	 * fields, dropping any "≈" before parsing. A real value yields a score of 5 and an "h/l"
	 * string for the listener and, when enabled, opens the result activity. mbHadResult is set
	 * only in that case, so a placeholder leaves a later call free to report.
	 */
	public void showResultPage() {
		stopCardio();
		if (!mbHadResult) {
			if (!"0".equals(mBpmTextPressureH.getText().toString()) && !"000".equals(mBpmTextPressureH.getText().toString())) {

				mArcViewBH.setDegreeFrom(-90);
				mArcViewBH.setDegreeTo(270);
				mArcViewBL.setDegreeFrom(-90);
				mArcViewBL.setDegreeTo(270);
				String strH = mBpmTextPressureH.getText().toString();
				String strL = mBpmTextPressureL.getText().toString();
				strH = strH.replace("≈", "");
				strL = strL.replace("≈", "");
				int h = Integer.parseInt(strH);
				int l = Integer.parseInt(strL);
				if (mCb != null) {
					mCb.addScore(5);
					mCb.syncResult(0, 0, h + "/" + l);
				}

				if (mbShowResult) {
					Intent intent = new Intent("comm.cchong.measure.bloodpressure.BloodPressureResultActivity");
					intent.putExtra("high", h);
					intent.putExtra("low", l);
					intent.putExtra("showFix", true);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}

				mbHadResult = true;
			}
		}

	}

}
