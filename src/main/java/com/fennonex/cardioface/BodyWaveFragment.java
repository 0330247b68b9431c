/*
 * Runs a camera-based pulse measurement and turns each heart-rate report into on-screen
 * blood-pressure, oxygen and K estimates. startCardio opens the camera, acquires a wake lock and
 * hands a PreviewView this fragment as its callback, so curve and heart-rate reports arrive at the
 * callback methods below. Heart-rate reports are ignored until ten consecutive curve reports
 * arrive with the preview pressed; the first accepted one starts a one-second timer. The history
 * in mHr and the optional calibration string mFixStr shape every estimate. stopCardio tears the
 * measurement down, and showResultPage reads the final numbers back from the text views and passes
 * them on.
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

import com.fennonex.cardioface.callback.CardioCallback;
import com.fennonex.cardioface.camera.views.ArcView;
import com.fennonex.cardioface.camera.views.CardioExtraView;
import com.fennonex.cardioface.camera.views.HeartWaveView;
import com.fennonex.cardioface.camera.views.PreviewView;

import comm.cchong.G7Annotation.Fragment.G7Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BodyWaveFragment extends G7Fragment implements CardioCallback {
	private static final String TAG = "Phone_Measure";
	public static final String IS_FINGER_MODE = "finger_mode";
	//UI
	private View mFaceRegion;
	private FrameLayout cameraLayout;
	private HeartWaveView waveView;
	private CardioExtraView cardioView;
	private View mPressEffectView;
	private View mFingerIndicator;
	private TextView mGuideTxtSetp1;
	TextView mGuideInfo;
	private View mWaveView;
	private View mShowingMeasureInfo;
	View mCCWork;
	View mCCGuide;
	TextView mBpmTextPressureH;
	TextView mBpmTextPressureL;
	TextView mBpmTextHr;
	TextView mBpmTextOxygen;
	TextView mBpmTextK;
	TextView mHeartRateLog;
	TextView mKLog;
	TextView mJLog;
	private int mRedColor;
	private int mGrayColor;
	private PreviewView mPreview;
	private Camera mCamera;
		
	ArcView mArcViewBH;
	ArcView mArcViewBL;
	ArcView mArcViewHr;
	ArcView mArcViewOxygen;
	ArcView mArcViewK;
	
	View mViewMask;
	private TextView mTimeBack;
	private TextView mFixBtn;
	
	boolean mbSet = false;
	int mHValue = 0;
	int mLValue = 0;
	
	private boolean mbShowFix = true;
	private int cameraCurrentlyLocked; // 当前活动的摄像头Id
	private int mNumberOfCameras; // 可用的摄像头数量
	private boolean cancelled = false; // 测试是否取消

	private boolean mIsFingerMode; // 是否是手指模式
	private boolean mbShowResult = false;
	private ScoreResultListener mCb = null;
	private StringResultListener mEmoInterface = null;
	private int curHr = 0; // 当前心率值，一开始为 0

	/**
	 * Looping press animation whose frames circle0 to circle10 are added in initView at 300 ms
	 * each; startCardio starts it and stopCardio stops it.
	 */
	private AnimationDrawable mPressAnim = new AnimationDrawable();

	boolean mbHadResult = false;

	private Timer mTimer = null;
	private TimerTask mTimerTask = null;

	int mDataRemain = 0;

	/**
	 * Snapshot of the cardio view's wave values, taken in stopCardio; it is passed to the score
	 * listener and to the result screen.
	 */
	private ArrayList<String> mWaveList;
	/**
	 * Count of consecutive real-time curve reports received while the preview is pressed; a report
	 * without a press resets it to 0, and heart-rate reports are not used until it reaches 10.
	 */
	private int validePointNum = 0;
	/**
	 * Heart-rate readings of the current run after getFixedHr, cleared by startCardio; read by
	 * getFixedHr and getSlowAverage and sent out as the "emokit" extra.
	 */
	private ArrayList<Integer> mHr = new ArrayList();
	/**
	 * Calibration text "high/low/heartRate" set through setFixStr; index 0 feeds the high-pressure
	 * fix, index 1 the low-pressure fix and index 2 both heart-rate centers, while an empty value
	 * turns both fix methods off.
	 */
	private String mFixStr = "";
	private SharedPreferences mPreference;

	private PowerManager.WakeLock mWakeLock = null;
	/**
	 * Last status from callbackRunningStatusChanged; startCardio passes its negation to the new
	 * preview.
	 */
	private boolean isRunning = false;
	Handler mHandler = new BodyWaveHandler(this);

	public BodyWaveFragment()
	  {
	  }

	  /**
	   * Converts dp to pixels, rounding half up through the +0.5; with density 2.0, 70 dp gives
	   * 140.5 and then 140. Returns 0 if the resources lookup throws.
	   */
	  public static int dip2px(Context context, float dpValue)
	  {
	    int px = 0;
	    try
	    {
	      float density = context.getResources().getDisplayMetrics().density;
	      px = (int)(0.5F + density * dpValue);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    return px;
	  }

	  /**
	   * Integer mean with truncation, e.g. [70, 71, 73] gives 214 / 3 = 71; the list must be
	   * non-empty because the sum is divided by its size.
	   */
	  private int getAverage(List list)
	  {
	    int sum = 0;
	    for (int i = 0; i < list.size(); i++)
	      sum += ((Integer)list.get(i)).intValue();
	    return sum / list.size();
	  }

	  /**
	   * Halves a reading above 100 once four readings are stored and the latest stored one is
	   * below 65. The caller runs this before adding the new reading, so the last element is the
	   * previous reading; e.g. history ending in 62 turns 124 into 62.
	   */
	  private int getFixedHr(int hr)
	  {
	    if ((mHr.size() >= 4) && (hr > 100) && (((Integer)mHr.get(-1 + mHr.size())).intValue() < 65))
	      hr /= 2;
	    return hr;
	  }
	
	/**
	 * Starts from a heart-rate line (120 at 80 bpm, 4/3 per bpm, plus 6), bends it by the cardio
	 * view's K average, applies caps for low K, and finally lets a positive calibrated result
	 * replace it all. Returns 0 for a non-positive rate or a K outside (0.05, 1.0]. Example: rate
	 * 80 and K 0.5 give 120 + 6 = 126, then 126 + (50 - 45)² / 6 ≈ 130.17, truncated to 130.
	 */
	private int getHighBloodPressureByHeartRate(int heartRate) {
		if(heartRate <= 0){
			return 0;
		}
		int value = 0;
		if(heartRate < 75){
			// Integer multiply-then-divide truncates toward zero, and rates under 75 add a
			// square-root term; rate 70 gives -40 / 3 = -13 and sqrt(40) ≈ 6.32, so 120 - 13 +
			// 6.32 truncates to 113.
			value = (int)(120 + (heartRate - 80) * 4/3 + Math.sqrt(8*(75-heartRate)));
		} else {
			value = 120 + (heartRate - 80) * 4/3;
		}
		
		value += 6;
		
		if(true){
			float valueK = cardioView.getKValueAverge();
			if(valueK <= 0.05f || valueK > 1.0f){
				return 0;
			}
			
			// For K under 0.4 the value drops by (41 - 100K)² / 6, with K raised to at least 0.3;
			// K 0.35 subtracts 36 / 6 = 6, and K 0.3 subtracts 121 / 6 ≈ 20.2.
			if(valueK > 0.05f && valueK < 0.4f){
				//放大k值转移曲线
				if(valueK < 0.3f){
					valueK = 0.3f;
				}
				value = (int)(value - (41f - valueK * 100) * (41f - valueK * 100) / 6f );
			} else {
				//截止k值外推
				if(valueK > 0.65f){
					valueK = 0.65f;
				}
				// K is held at 0.65, so this branch adds at most (65 - 45)² / 6 ≈ 66.7. Because
				// the term is squared, K between 0.4 and 0.45 also adds a little, e.g. K 0.42 adds
				// 9 / 6 = 1.5.
				value = (int)(value + (valueK * 100 - 45) * (valueK * 100 - 45) / 6f );
			}
			
			//小于某些值时，强制最大值
			if(valueK < 0.32f && value > 120){
				value = 120 - (int)(32f - valueK * 100);
			} else if(valueK < 0.335f && value > 130){
				value = 130 - (int)(33.5f - valueK * 100);
			} else if(valueK < 0.35f && value > 140){
				value = 140 - (int)(35f - valueK * 100);
			}
			
		}
		// A calibrated value, when positive, replaces everything computed above.
		int fixValue = getHighBloodPressureByHeartRate_Fix(heartRate);
		if(fixValue > 0){
			value = fixValue;
		}
		return value;
	}
	
	/**
	 * Builds the high value from the calibration: the center rate is the stored rate plus 5 and
	 * the center value is the stored high value. Any parse or lookup exception returns 0, so the
	 * caller keeps its uncalibrated value. Example with "120/80/70" at rate 75 and K 0.5: 120 + 0
	 * + 6 = 126, K leaves it unchanged, and 126 ≥ 75 gives (126 - 120) / 5 + 120 = 121.
	 */
	private int getHighBloodPressureByHeartRate_Fix(int heartRate) {
		try {
		if(TextUtils.isEmpty(mFixStr) == false){
			String str = mFixStr;
			String[] fixValues = str.split("/");
			
			int HR_center = Integer.parseInt(fixValues[2]) + 5;
			int value_center = Integer.parseInt(fixValues[0]);
			
			int value = 0;
			
			if(heartRate <= 0){
				return 0;
			}
			if(heartRate < HR_center - 5){
				value = (int)(value_center + (heartRate - HR_center) * 4/3 + Math.sqrt(8*(HR_center - 5 -heartRate)));
			} else {
				value = value_center + (heartRate - HR_center) * 4/3;
			}
			
			value += 6;
			
			if(true){
				float valueK = cardioView.getKValueAverge();
				
				// K between 0.25 and 0.4 subtracts (40 - 100K)² / 10 with K raised to 0.3. K up to
				// 0.25, or from 0.4 to 0.5, leaves the value alone, and only K above 0.5 (held at
				// 0.65) adds.
				if(valueK > 0.25f && valueK < 0.4f){
					//放大k值转移曲线
					if(valueK < 0.3f){
						valueK = 0.3f;
					}
					value = (int)(value - (40f - valueK * 100) * (40f - valueK * 100) / 10f );
				} else {
					//截止k值外推
					if(valueK > 0.65f){
						valueK = 0.65f;
					}
					if(valueK > 0.5f){
						value = (int)(value + (valueK * 100 -48f) * (valueK * 100 -48f) / 10f );
					}
				}
			}
			
			// Keeps only a fifth of the deviation from the calibrated center, on whichever side of
			// the center rate the reading falls.
			value = heartRate < HR_center ? value_center - (value_center -value )/5 :(value -value_center )/5 + value_center;
			return value;
		}
		} catch (Exception e) {
		}
		return 0;
	}
	
	/**
	 * Low pressure follows the same scheme with a flatter line (80 at 80 bpm, 2/3 per bpm, plus
	 * 5), a divisor of 8.5 for the K terms and caps of 80, 85 and 90. Example: rate 80 and K 0.5
	 * give 85 + 25 / 8.5 ≈ 87.9, truncated to 87.
	 */
	private int getLowBloodPressureByHeartRate(int heartRate) {
		if(heartRate <= 0){
			return 0;
		}
		int value = 80 + (heartRate - 80) * 2/3;
		
		value += 5;
		
		if(true){
			float valueK = cardioView.getKValueAverge();
			if(valueK <= 0.05f || valueK > 1.0f){
				return 0;
			}
			
			if(valueK > 0.05f && valueK < 0.4f){
				//放大k值转移曲线
				if(valueK < 0.3f){
					valueK = 0.3f;
				}
				value = (int)(value - (41f - valueK * 100) * (41f - valueK * 100) / 8.5f );
			} else {
				//截止k值外推
				if(valueK > 0.65f){
					valueK = 0.65f;
				}
				value = (int)(value + (valueK * 100 - 45) * (valueK * 100 - 45) / 8.5f );
			}
			
			//小于某些值时，强制最大值
			if(valueK < 0.32f && value > 80){
				value = 80 - (int)(32f - valueK * 100);
			} else if(valueK < 0.335f && value > 85){
				value = 85 - (int)(33.5f - valueK * 100);
			} else if(valueK < 0.35f && value > 90){
				value = 90- (int)(35f - valueK * 100);
			}
			
		}
		int fixValue = getLowBloodPressureByHeartRate_Fix(heartRate);
		if(fixValue > 0){
			value = fixValue;
		}
		
		return value;
	}

	/**
	 * Calibrated low value: the center is the stored low value at the stored rate plus 5, the K
	 * terms use a divisor of 13, and a quarter of the deviation is kept. With "120/80/70", rate 75
	 * and K 0.5: 80 + 0 + 5 = 85, no K change, then 80 + 5 / 4 = 81. Parse failures return 0.
	 */
	private int getLowBloodPressureByHeartRate_Fix(int heartRate) {
		 try
		    {
		      if (!TextUtils.isEmpty(this.mFixStr))
		      {
		        String[] fixValues = this.mFixStr.split("/");
		        int hrCenter = 5 + Integer.parseInt(fixValues[2]);
		        int valueCenter = Integer.parseInt(fixValues[1]);
		        if (heartRate <= 0)
		          return 0;
					
	
		        int value = 0;
		        value = valueCenter + (heartRate - hrCenter) * 2/3;
		        
		        value += 5;
		        
		  			if(true){
		  				float valueK = cardioView.getKValueAverge();
		  				
		  				if(valueK > 0.05f && valueK < 0.4f){
		  					//放大k值转移曲线
		  					if(valueK < 0.3f){
		  						valueK = 0.3f;
		  					}
		  					value = (int)(value - (41f - valueK * 100) * (41f - valueK * 100) / 13f );
		  				} else {
		  					//截止k值外推
		  					if(valueK > 0.65f){
		  						valueK = 0.65f;
		  					}
		  					if(valueK > 0.5f){
		  						value = (int)(value + (valueK * 100 - 45) * (valueK * 100 - 45) / 13f );
		  					}
		  				}
		  			}
		          value= heartRate < hrCenter ? valueCenter - (valueCenter - value)/4 : valueCenter + (value - valueCenter)/4;
		        
		        return value;
		      }
		    }
		    catch (Exception e)
		    {
		    }
		    return 0;
	}

	/**
	 * Piecewise estimate that falls with rate: 99 below 40, 98 below 60, then one point per 12 bpm
	 * up to 108, then one per 15. Rate 84 gives 98 - 2 = 96, 108 gives 94, and 138 gives 94 - 2 =
	 * 92, so the two slopes meet at 108.
	 */
	private int getOxygenByHR(int heartRate)
	  {
		if(heartRate < 40){
			return 99;
		}
		if(heartRate < 60){
			return 98;
		}
		if(heartRate > 108){
			return 94 - (heartRate - 108) / 15;
		} else {
			return 98 - (heartRate - 60) / 12;
		}
	  }

	  /**
	   * Takes the smallest stored reading (starting from 500) and pulls it toward the current
	   * rate: two thirds weight on the minimum without calibration, half with it. For [72, 68, 75]
	   * and rate 75 this gives (136 + 75) / 3 = 70 without calibration and 143 / 2 = 71 with it.
	   * An empty list returns the rate unchanged.
	   */
	  private int getSlowAverage(List list, int heartRate) {
		if(list.size() > 0){
			int value = 500;
			for (int i = 0; i < list.size(); i++) {
				if(value > ((Integer)list.get(i))){
					value = ((Integer)list.get(i));
				}
			}
			if(TextUtils.isEmpty(mFixStr)){
				value = (2 * value + heartRate) / 3;
			} else {
				value = (value + heartRate) / 2;
			}
			return value;
		}
		return heartRate;
	  }

	private void initFingerMode(boolean fingerMode)
	{
		mIsFingerMode = fingerMode;
	}

	/**
	 * Moves the press effect's parent so its top-left lies 70 dp up and left of the touch point,
	 * never below 0; with density 2.0, a touch at (300, 500) gives margins 160 and 360. The
	 * parent's layout params must be FrameLayout params for the cast to hold.
	 */
	final void movePressEffectToPos(int x, int y){
		View parent = (View)this.mPressEffectView.getParent();
	    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)parent.getLayoutParams();
	    layoutParams.leftMargin = (x - dip2px(getActivity(), 70.0F));
	    layoutParams.topMargin = (y - dip2px(getActivity(), 70.0F));
	    layoutParams.leftMargin = (layoutParams.leftMargin > 0 ? layoutParams.leftMargin : 0);
	    layoutParams.topMargin = (layoutParams.topMargin > 0 ? layoutParams.topMargin : 0);
	    parent.setLayoutParams(layoutParams);
	}

	/**
	 * Returns true at once when a camera is already held, so repeated calls do not reopen it.
	 * Otherwise it takes a wake lock, clears the previous run's readings and result flag, attaches
	 * a new preview and opens the camera, returning false when opening fails or the preview
	 * rejects the camera. The wake lock taken here is released in stopCardio.
	 */
	final boolean startCardio()
	{
		try {
			if(this.mCamera != null){
				return true;
			}
			
			this.mWakeLock = ((PowerManager)getActivity().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
			this.mWakeLock.acquire();
			
			this.mbSet = false;
			this.mHValue = 0;
			this.mLValue = 0;
			this.mHr.clear();
			
			this.cardioView.resetValues();
			
			this.mbHadResult = false;
			this.mBpmTextPressureH.setTextColor(this.mGrayColor);
			this.mBpmTextPressureL.setTextColor(this.mGrayColor);
			this.mBpmTextHr.setTextColor(this.mGrayColor);
			this.mBpmTextOxygen.setTextColor(this.mGrayColor);
			this.mBpmTextK.setTextColor(this.mGrayColor);
			this.mPressEffectView.setBackgroundDrawable(this.mPressAnim);
			this.mFingerIndicator.setBackgroundResource(DrawableIds.finger_hold);
			this.mGuideInfo.setText(getResources().getText(StringResources.message_finger));
			this.mWaveView.setVisibility(View.VISIBLE);	
			int cameraId = 0;
			this.mNumberOfCameras = Camera.getNumberOfCameras();
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			for(int i = 0; i < this.mNumberOfCameras; i++){
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					cameraId = 0;
					break;
				}
			}
			curHr = 0;
			cancelled = false;
			this.waveView.startAnim();
			this.mPressAnim.start();
			this.mPreview = new PreviewView(getActivity(), this, mIsFingerMode,this.mFaceRegion);
			this.mPreview.setEnableTorch(mIsFingerMode);
			
			this.mPreview.setRunning(!isRunning);

			this.mPreview.setMixMode(true);
			// The preview is added to the layout before the camera is opened and is handed the
			// camera only afterwards.
			this.cameraLayout.addView(this.mPreview);
			
			try {
				this.mCamera = Camera.open(cameraId);
				this.cameraCurrentlyLocked = cameraId;
			} catch (Exception e) {
				return false;
			}
			
			if(this.mCamera == null){
				return false;
			}
			if(this.mPreview.setCamera(this.mCamera) == false){
				return false;
			}
			
			this.mPreview.startPreviewCamera();

			// These placeholders are what the heart-rate callback writes for a zero estimate, and
			// showResultPage treats "000" as no result.
			this.mBpmTextPressureH.setText("000");
			this.mBpmTextPressureL.setText("000");
			this.mBpmTextHr.setText("000");
			this.mBpmTextOxygen.setText("00");
			this.mBpmTextK.setText("0.00");
			
			// Arcs are collapsed to -90 degrees; showResultPage sweeps them to 270, one full turn.
			this.mArcViewBH.setDegreeFrom(-90);
			this.mArcViewBH.setDegreeTo(-90);
			this.mArcViewBL.setDegreeFrom(-90);
			this.mArcViewBL.setDegreeTo(-90);
			this.mArcViewHr.setDegreeFrom(-90);
			this.mArcViewHr.setDegreeTo(-90);
			this.mArcViewOxygen.setDegreeFrom(-90);
			this.mArcViewOxygen.setDegreeTo(-90);
			this.mArcViewK.setDegreeFrom(-90);
			this.mArcViewK.setDegreeTo(-90);
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
	}
	
	/**
	 * Creates the timer and its BodyWaveTimerTask only when missing and runs the task immediately,
	 * then every second. Timer.schedule throws IllegalStateException for a task that is already
	 * scheduled or a cancelled timer, and that is swallowed here. The arcs become visible only
	 * from this point.
	 */
	private void startTimer(){
		if (this.mTimer == null)
		    this.mTimer = new Timer();
		if (this.mTimerTask == null)
		   this.mTimerTask = new BodyWaveTimerTask(this);
		if ((this.mTimer != null) && (this.mTimerTask != null))
		    try
		    {
		      this.mTimer.schedule(this.mTimerTask, 0L, 1000L);
		    }
		    catch (IllegalStateException e)
		    {
		    }
		    mDataRemain = 0;
		    mArcViewBH.setVisibility(View.VISIBLE);
			  mArcViewBL.setVisibility(View.VISIBLE);
			  mArcViewHr.setVisibility(View.VISIBLE);
			  mArcViewOxygen.setVisibility(View.VISIBLE);
			  mArcViewK.setVisibility(View.VISIBLE);
	  }

	  /**
	   * Undoes startCardio: releases the wake lock, stops the timer, returns the views to the idle
	   * prompt and releases the camera. mCamera is set to null even if a release step throws,
	   * which lets startCardio open again and lets onPause and onBackPressedFragment tell whether
	   * a measurement is active.
	   */
	  final void stopCardio()
	  {
		 try {
			if(this.mWakeLock != null){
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
			 this.mBpmTextPressureH.setTextColor(this.mRedColor);
			 this.mBpmTextPressureL.setTextColor(this.mRedColor);
			 this.mBpmTextHr.setTextColor(this.mRedColor);
			 this.mBpmTextOxygen.setTextColor(this.mRedColor);
			 this.mBpmTextK.setTextColor(this.mRedColor);
			 
			 this.mFingerIndicator.setBackgroundResource(DrawableIds.finger);
			 this.mGuideInfo.setText(getResources().getText(StringResources.press_screen_to_start_measure));
			 this.mGuideTxtSetp1.setText(getResources().getText(StringResources.phone_measuer_guide_1));
			 this.mWaveView.setVisibility(View.INVISIBLE);
			 // The wave values are copied out before the cache is cleared, so the snapshot holds
			 // this run's data.
			 mWaveList = this.cardioView.getWavemValues();
			 this.cardioView.clearCache();

			 this.cameraLayout.removeView(this.mPreview);
			 this.waveView.stopAnim();
			 
			 if(mCamera != null){
				 try {
					mCamera.setPreviewCallbackWithBuffer(null);
					mCamera.stopPreview();
					this.mPreview.setCamera(null);
					mCamera.release();
				} catch (Exception e) {
				}
				mCamera = null;
				return;
			 }
			 
		 } catch (Exception e) {
			e.printStackTrace();
		}
	  
	  }

	  /**
	   * Both the timer and the task are dropped after cancelling, because a cancelled Timer or
	   * TimerTask cannot be scheduled again; the next startTimer builds fresh ones.
	   */
	  private void stopTimer()
	  {
		if (this.mTimer != null)
	    {
	    	mTimer.cancel();
	    	mTimer = null;
	    }
	    if (this.mTimerTask != null)
	    {
	    	this.mTimerTask.cancel();
	    	this.mTimerTask = null;
	    }
	    mDataRemain = 0;
	  }
	  

	@Override
	public void callbackRunningStatusChanged(boolean isRunning, boolean flag) {
		this.isRunning = isRunning;
	}

	@Override
	public void callbackUpdateFFTCurve(float[] values, int total) {
	}

	/**
	 * Opens the failure screen, through its action string, when the preview is not pressed or
	 * fewer than ten valid points arrived. Otherwise it shows the release prompt and posts
	 * BodyWaveResultRunnable one second later on a Handler bound to the calling thread's looper.
	 */
	@Override
	public void callbackUpdateFinalHeartrate(int heartRate)
	  {
		try
	    {
	      if ((!this.mPreview.bPressed) || (this.validePointNum < 10)){
	    	  try
	          {
	        	  Intent intent = new Intent("comm.cchong.measure.heartrate.HeartRateFailedActivity");
	        	  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	  startActivity(intent);
	          }
	          catch (Exception e1)
	          {
	            e1.printStackTrace();
	          }
	        return;
	      }
	      
	      this.mGuideInfo.setText(getResources().getText(StringResources.had_got_blood_press_release_screen));
	      new Handler().postDelayed(new BodyWaveResultRunnable(this), 1000L);
	      
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	
	/**
	 * The incoming value is divided by 10 with truncation (734 becomes 73), then gated on the
	 * press and on ten valid points before any estimate is made. The first accepted reading starts
	 * the timer, and each reading is corrected, stored and reduced through getSlowAverage before
	 * both pressures are computed from it.
	 */
	@Override
	public void callbackUpdateHeartrate(int heartRate)
	  {
		try {
			this.curHr = heartRate;
		    int hr = heartRate / 10;
		    if (!this.mPreview.bPressed)
		    {
		      this.mGuideInfo.setText(getResources().getText(StringResources.make_sure_cover_camera));
		      return;
		    }
		    this.mGuideInfo.setText(getResources().getText(StringResources.getting_data));
		    if(this.validePointNum < 10){
		    	return;
		    }
		    
		    if (this.mTimer == null){
		    	startTimer();
		    }
		    
		    //高心率且上次心率较低时，心率减半
		    hr = getFixedHr(hr);
		    
		    //增加历史心率记录
		    this.mHr.add(Integer.valueOf(hr));
		    
		    
		    //筛选低心率
		    int slowAverage = getSlowAverage(mHr, hr);
		    
		    new StringBuilder().append(slowAverage);//filterHr
		    new StringBuilder().append(hr);
		    if(mbSet == false){
		    	mbSet = true;
		    	mHValue = getHighBloodPressureByHeartRate(slowAverage);
				mLValue = getLowBloodPressureByHeartRate(slowAverage);
		    } else {
		    	mHValue = getHighBloodPressureByHeartRate(slowAverage);
				mLValue = getLowBloodPressureByHeartRate(slowAverage);
		    }
		    // Diagnostic text views showing the raw fields of the cardio view.
		    this.mHeartRateLog.setText("hr="+hr + "    h1="+cardioView.mHeight_begin + "    h2="+cardioView.mHeight_end);
		    this.mKLog.setText("k0="+cardioView.mValueK_noFill + "    k1="+cardioView.mValueK_FillN+"    k2="+cardioView.getKValueAverge());
		    this.mJLog.setText("j0="+cardioView.mValueJ_noFill + "    j1="+cardioView.mValueJ_FillN+"    j2="+cardioView.mValueJ_FillN_Curv);
		    
		    if (this.mHValue == 0){
		      this.mBpmTextPressureH.setText("000");
		    }else{
		      this.mBpmTextPressureH.setText(mHValue+"");
		    }
		    if (this.mLValue == 0){
		      this.mBpmTextPressureL.setText("000");
		    }else{
		      this.mBpmTextPressureL.setText(mLValue + "");
		    }
		    
		    if (hr == 0){
		    	this.mBpmTextHr.setText("000");
		    	mBpmTextOxygen.setText("00");
		    }else{
		    	
		    	// Oxygen uses the rate before the +3 that is added for display; rate 73 shows
		    	// oxygen 98 - 13 / 12 = 97 and heart rate 76, and the wave frequency also receives
		    	// 76.
		    	mBpmTextOxygen.setText(getOxygenByHR(hr)+"");
		    	
		    	hr+=3;
		    	
		    	this.mBpmTextHr.setText(String.valueOf(hr));
		    }

		    // Rounds K to two decimals, e.g. 0.4567 to 0.46; values outside (0, 1) show "0.00".
		    float f = Math.round(cardioView.getKValueAverge() * 100.0F) / 100.0F;
		    if (f <= 0 || f >= 1){
		      this.mBpmTextK.setText("0.00");
		    }else{
		    	this.mBpmTextK.setText(String.valueOf(f));
		    }
		    
		    this.waveView.setFrequency(hr);
	    } catch (Exception e) {
	    	e.printStackTrace();
		}
	}

	/**
	 * Each report while pressed counts one valid point, and a report without a press resets the
	 * count, so ten pressed reports in a row are needed. The K text and the visualizer update only
	 * from the tenth onward.
	 */
	@Override
	public void callbackUpdateRealTimeCurve(float[] values, int total) {
		try {
		    if (!this.mPreview.bPressed)
		    {
		      this.mGuideInfo.setText(getResources().getText(StringResources.make_sure_cover_camera));
		      validePointNum = 0;
		    }else{
		    
		    this.mGuideInfo.setText(getResources().getText(StringResources.getting_data));
		    this.validePointNum ++;
		    if(validePointNum >= 10){
		    	
		    float f = Math.round(cardioView.getKValueAverge() * 100.0F) / 100.0F;
		    if (f <= 0 || f >= 1){
		      this.mBpmTextK.setText("0.00");
		    }else{
		    	this.mBpmTextK.setText(String.valueOf(f));
		    }
		    this.mKLog.setText("k_nofill="+cardioView.mValueK_noFill + "    k_fillN="+cardioView.mValueK_FillN+"    k_fillN_Curv="+cardioView.getKValueAverge());
		    this.mJLog.setText("j_nofill="+cardioView.mValueJ_noFill + "    j_fillN="+cardioView.mValueJ_FillN+"    j_fillN_Curv="+cardioView.mValueJ_FillN_Curv);
		    
		    cardioView.updateVisualizer(values);
		    
		    }}
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	 /**
	  * Loads the default shared preferences on first use and reuses them afterwards.
	  */
	 protected SharedPreferences getPreference()
	  {
	    if (this.mPreference == null)
	      this.mPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
	    return this.mPreference;
	  }

	/**
	 * Binds the views, wires the click and touch listeners, loads the two text colors and sets
	 * finger mode on. It also builds the press animation from drawables named circle0 to circle10:
	 * eleven frames at 300 ms each, about 3.3 s per loop. Everything runs in a single try, so one
	 * failure leaves the later fields null.
	 */
	@Override
	protected void initView(View view) {
		super.initView(view);
		try {
			this.mBpmTextPressureH = (TextView)findViewById(ViewIds.bmp_info_high_blood_pressure);
			this.mBpmTextPressureL = (TextView)findViewById(ViewIds.bmp_info_low_blood_pressure);
			this.mBpmTextHr = (TextView)findViewById(ViewIds.bmp_info_hr);
			this.mBpmTextOxygen = (TextView)findViewById(ViewIds.bmp_info_oxygen);
			this.mBpmTextK = (TextView)findViewById(ViewIds.bmp_info_k);

			this.mFaceRegion = findViewById(ViewIds.face_region);
			this.cameraLayout = ((FrameLayout)findViewById(ViewIds.camera_layout_area));
			this.waveView = ((HeartWaveView)findViewById(ViewIds.cardio_wave));
			this.cardioView = ((CardioExtraView)findViewById(ViewIds.cardio_wave2));
			this.mViewMask = findViewById(ViewIds.phoneMeasureMask);
			this.mPressEffectView = findViewById(ViewIds.press_effect);
			this.mFingerIndicator = findViewById(ViewIds.finger_indicator);
			this.mGuideTxtSetp1 = ((TextView)findViewById(ViewIds.phone_measuer_guide_1));
			this.mGuideInfo = ((TextView)findViewById(ViewIds.guide_info));
			this.mWaveView = findViewById(ViewIds.cardio_wave_view);
			
			this.mArcViewBH = ((ArcView)findViewById(ViewIds.arcview_blood_high));
			this.mArcViewBL = ((ArcView)findViewById(ViewIds.arcview_blood_low));
			this.mArcViewHr = ((ArcView)findViewById(ViewIds.arcview_hr));
			this.mArcViewOxygen = ((ArcView)findViewById(ViewIds.arcview_oxygen));
			this.mArcViewK = ((ArcView)findViewById(ViewIds.arcview_k));
			
			this.mShowingMeasureInfo = findViewById(ViewIds.measure_info_showing);
			
			this.mCCGuide = findViewById(ViewIds.cc_guide);
			this.mCCWork  = findViewById(ViewIds.cc_work);
			
			
			this.mTimeBack = ((TextView)findViewById(ViewIds.cc_time_dao));
			this.mFixBtn = ((TextView)findViewById(ViewIds.cc_fix_p));
			
			
			this.mHeartRateLog = ((TextView)findViewById(ViewIds.heart_rate_current_log));
			this.mKLog = ((TextView)findViewById(ViewIds.k_log));
			this.mJLog = ((TextView)findViewById(ViewIds.j_log));
			
			
			this.mTimeBack.setOnClickListener(new BodyWaveStartClickListener(this));
			
			this.mFixBtn.setOnClickListener(new BodyWaveGuideClickListener(this));
			
			
			mGrayColor = getActivity().getResources().getColor(ColorIds.activity_bg);
			mRedColor = getActivity().getResources().getColor(ColorIds.button_bkg_orange_solid_press);
			initFingerMode(true);
			
			for(int i = 0;i<=10;i++){
			  int resId = getResources().getIdentifier("circle"+i,"drawable", getActivity().getPackageName());
			  Drawable drawable=getResources().getDrawable(resId);
			  mPressAnim.addFrame(drawable, 300);
			}
			
			this.mPressAnim.setOneShot(false);
			this.mViewMask.setOnTouchListener(new BodyWaveTouchListener(this));
			
			this.mArcViewBH.setVisibility(View.INVISIBLE);
			this.mArcViewBL.setVisibility(View.INVISIBLE);
			this.mArcViewHr.setVisibility(View.INVISIBLE);
			this.mArcViewOxygen.setVisibility(View.INVISIBLE);
			this.mArcViewK.setVisibility(View.INVISIBLE);
			
			setFixShow(this.mbShowFix);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports the back press as handled only while a camera is held, after marking the run
	 * cancelled and stopping it.
	 */
	public boolean onBackPressedFragment()
	  {
		boolean res=false;	  
		
	    if (this.mCamera != null)
	    {
	    	this.cancelled = true;
	    	stopCardio();	    	
	    	res=true;
	    }	    
	    return res;
	  }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	  {
	    super.onCreateView(inflater, container, savedInstanceState);
	    return inflater.inflate(LayoutIds.fragment_body_wave, null);
	  }

	@Override
	public void onDestroyView()
	  {
	    super.onDestroyView();
	  }
	
	/**
	 * Always stops the timer, and stops the measurement as well when a camera is still held, so
	 * the camera and wake lock are not kept while paused.
	 */
	@Override
	public void onPause() {
		super.onPause();
		stopTimer();
		if (this.mCamera != null) {
			this.cancelled = true;
			stopCardio();
		}
	}
	
	/**
	 * Returns the screen to the guide state, with the touch mask hidden and the work panel
	 * invisible.
	 */
	@Override
	public void onResume() {
		super.onResume();
		this.mViewMask.setVisibility(View.GONE);
		this.mCCWork.setVisibility(View.INVISIBLE);
		this.mCCGuide.setVisibility(View.VISIBLE);
		this.mbSet = false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	  {
	    super.onViewCreated(view, savedInstanceState);
	    initView(view);
	    view.invalidate();
	  }

	public void setCb(ScoreResultListener cb)
	{
		mCb = cb;
	}
	
	public void setEmoCb(StringResultListener emoInterface)
	{
		mEmoInterface = emoInterface;
	}
	
	  public void setFixShow(boolean showFix)
	  {
	    try
	    {
	      this.mbShowFix = showFix;
	      if (showFix)
	      {
	        this.mFixBtn.setVisibility(View.VISIBLE);
	        return;
	      }
	      this.mFixBtn.setVisibility(View.GONE);
	      return;
	    }
	    catch (Exception e)
	    {
	    }
	  }

	  /**
	   * A non-empty string also relabels the fix button as "重新校准"; an empty one turns calibration
	   * off but leaves the label as it is.
	   */
	  public void setFixStr(String fixStr)
	  {
	    try
	    {
	      this.mFixStr = fixStr;
	      if (!TextUtils.isEmpty(fixStr))
	        this.mFixBtn.setText("重新校准");
	      return;
	    }
	    catch (Exception e)
	    {
	    }
	  }

	  public void setShowResult(boolean showResult)
	  {
	    this.mbShowResult = showResult;
	  }

	/**
	 * Stops the measurement first, which also fills mWaveList, then reports at most once per run,
	 * since startCardio resets mbHadResult. Nothing is reported while the high-pressure text is
	 * "0" or "000". The numbers come from the displayed text with "≈" stripped, so the shown heart
	 * rate, including its +3, is exactly what the listeners and the result screen receive.
	 */
	public void showResultPage()
	  {
	    this.stopCardio();
	    new StringBuilder().append("mbHadResult = ").append(this.mbHadResult);
	    new StringBuilder().append("mbShowResult = ").append(this.mbShowResult);
	    
	    if (!this.mbHadResult && !"0".equals(this.mBpmTextPressureH.getText().toString()) && !"000".equals(this.mBpmTextPressureH.getText().toString())){
	    	this.mArcViewBH.setDegreeFrom(-90);
	    	this.mArcViewBH.setDegreeTo(270);
	    	this.mArcViewBL.setDegreeFrom(-90);
	    	this.mArcViewBL.setDegreeTo(270);
	    	this.mArcViewHr.setDegreeFrom(-90);
	    	this.mArcViewHr.setDegreeTo(270);
	    	this.mArcViewOxygen.setDegreeFrom(-90);
	    	this.mArcViewOxygen.setDegreeTo(270);
	    	this.mArcViewK.setDegreeFrom(-90);
	    	this.mArcViewK.setDegreeTo(270);
	    	
	    	String str1 = this.mBpmTextPressureH.getText().toString();
	    	str1 = this.mBpmTextPressureL.getText().toString();
	    	str1 = this.mBpmTextHr.getText().toString();
	    	str1 = this.mBpmTextOxygen.getText().toString();
	    	str1 = this.mBpmTextK.getText().toString();
	    	String str2 = this.mBpmTextPressureH.getText().toString().replace("≈", "");
	    	String str3 = this.mBpmTextPressureL.getText().toString().replace("≈", "");
	    	String str4 = this.mBpmTextHr.getText().toString().replace("≈", "");
	    	String str5 = this.mBpmTextOxygen.getText().toString().replace("≈", "");
	    	String str6 = this.mBpmTextK.getText().toString().replace("≈", "");
	    	
	    	int highValue = Integer.parseInt(str2);
	    	int lowValue = Integer.parseInt(str3);
	    	
	    	
	    	
	    	if (this.mEmoInterface != null){
	    		this.mEmoInterface.syncResult(this.mHr.toString());
	        }
	    	
	    	if (this.mCb != null)
	        {
	          // The score listener gets a fixed 5 points and then the five values together with
	          // the wave snapshot as a string.
	          this.mCb.addScore(5);
	          this.mCb.syncResult(highValue, lowValue, Integer.parseInt(str4), Integer.parseInt(str5), Float.parseFloat(str6), this.mWaveList.toString());
	        }
	    	
	    	if (this.mbShowResult){
	          // The result screen is opened through its action string only when
	          // setShowResult(true) was called, carrying the values, the wave list and the
	          // heart-rate history as extras.
	          Intent intent = new Intent("comm.cchong.measure.BodyWaveResultActivity");
	    	  intent.putExtra("high", highValue);
	          intent.putExtra("low", lowValue);
	          intent.putExtra("hr", Integer.parseInt(str4));
	          intent.putExtra("oxygen", Integer.parseInt(str5));
	          intent.putExtra("k", Float.parseFloat(str6));	        
	          intent.putStringArrayListExtra("wave", mWaveList);
	          intent.putIntegerArrayListExtra("emokit", mHr);
	          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	          startActivity(intent);
	        }
	    	this.mbHadResult = true;
	    }
	  }

}
