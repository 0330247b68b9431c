/*
 * Runs a timed finger-on-camera heart-rate measurement and shows the rate as digits, an arc and a
 * wave. startCardio acquires a full wake lock, opens a camera, attaches a PreviewView and starts
 * the mask arc animation. stopCardio releases the wake lock and camera and restores the idle
 * guide. PreviewView callbacks count covered frames in validePointNum, correct each reading
 * against the mHr history, and feed the display. Results go to ScoreResultListener and, when
 * mbShowResult is set, to a result or failure activity chosen by the rate and coverage.
 */
package com.fennonex.cardioface;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennonex.cardioface.callback.CardioCallback;
import com.fennonex.cardioface.camera.views.ArcView;
import com.fennonex.cardioface.camera.views.CardioView;
import com.fennonex.cardioface.camera.views.HeartWaveView;
import com.fennonex.cardioface.camera.views.PreviewView;

import comm.cchong.G7Annotation.Fragment.G7Fragment;

import java.util.ArrayList;
import java.util.List;

public class HeartRateFragment extends G7Fragment implements CardioCallback {
	private static final String TAG = "Phone_Measure";
	
	public static final String IS_FINGER_MODE = "finger_mode";
    
    private Camera mCamera;
    private PreviewView mPreview;
    private SharedPreferences mPreference;
	private int mNumberOfCameras;
    private int cameraCurrentlyLocked;
    boolean cancelled = false;
    private boolean mbShowResult = false;
    int curHr = 0;
    
    private boolean mIsFingerMode;
    
    private CardioView cardioView;
    
    private ArcView mArcViewHR ;
    
    private TextView mBpmText;
    private HeartWaveView waveView;

	private int mGrayColor, mRedColor;
    
	//the face region of the activity
    private View mFaceRegion;
    
    private FrameLayout cameraLayout;

    private View mHeartView;

    private View mResultView;

    private View mWaveView;
    
    View mViewMask, mCCGuide, mCCWork;
    ArcView mArcViewMask;

    TextView mGuideTxt;
    TextView mGuideTxt2;
    
    private ScoreResultListener mCb = null;
    
    private PowerManager.WakeLock mWakeLock = null;
    
    /**
     * Kept as state but not written or read in the code shown here.
     */
    private long mlStartCheck = 0;
    
    private int validePointNum = 0;

    /**
     * History of corrected per-update rates for this session, cleared in startCardio; getFixedHr
     * consults its last entry.
     */
    private List<Integer> mHr = new ArrayList<Integer>();

    private boolean isRunning = false;

    private TextView mTimeBack;


    public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

    /**
     * Halves a reading above 100 when at least four readings exist and the latest stored one is
     * below 65. For example, with history [70, 66, 64, 62], a reading of 124 becomes 62 and 98
     * stays 98. With fewer than four entries, every reading passes unchanged.
     */
    private int getFixedHr(int hr) {
        int fixedHr = hr;
        if (mHr.size() >=4) {
            if (hr > 100 && mHr.get(mHr.size()-1)<65 )
                fixedHr = hr/2;
        }
        return fixedHr;
    }

    public void setCb(ScoreResultListener cb) {
    	mCb = cb;
    }
    
    private void initFingerMode(boolean isFingerMode) {
    	mIsFingerMode = isFingerMode;
    	
    }
    
    /**
     * Returns true when a camera is already held or the preview starts. It returns false if
     * Camera.open throws or PreviewView.setCamera rejects the camera.
     */
    final boolean startCardio() {
    	if (mCamera!=null) {
    		return true;
    	}
    	
    	// The screen is kept on and woken for the whole measurement; stopCardio releases this
    	// lock.
    	mWakeLock = ((PowerManager) getActivity().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire(); 
		// History starts empty each session, so getFixedHr applies no correction for the first
		// four readings.
		mHr.clear();
		
		mBpmText.setTextColor(mGrayColor);
    	mNumberOfCameras = Camera.getNumberOfCameras();
    	Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    	
    	int cameraId = 0;
    	for (int i = 0; i < mNumberOfCameras; i++) {
    		Camera.getCameraInfo(i, cameraInfo);
    		//find out back-facing camera for the auto-testing
    		if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
    			cameraId = 0;
    			break;
    		}
    	}

        curHr = 0;
    	cancelled = false;

    	waveView.startAnim();

    	mPreview = new PreviewView(getActivity(), this, mIsFingerMode, mFaceRegion);

        /** if finger mode, enable torch (flashlight) of the phone */
        mPreview.setEnableTorch(mIsFingerMode);
        mPreview.setRunning(!isRunning?true:false);
        mPreview.setMixMode(false);
        {
	    	cameraLayout.addView(mPreview);
	    	try {
	    		mCamera = Camera.open(cameraId);
	    		cameraCurrentlyLocked = cameraId;
	    	} catch (Exception e) {
	    		return false;
	    	}
		    if (mCamera!=null && mPreview.setCamera(mCamera)) {
		    	mPreview.startPreviewCamera();
		    	
		    	mBpmText.setText("000");

                // The mask arc animation is started with a HeartRateAnimatorListener bound to this
                // fragment.
                mArcViewMask.animateNew(-90, 270, 60000, new HeartRateAnimatorListener(this));
		    	
				mGuideTxt.setText(getResources().getText(StringResources.getting_data));
                mGuideTxt2.setVisibility(View.VISIBLE);
                mGuideTxt2.setText(getResources().getText(StringResources.message_finger));
		        return true;
		    } else {
		    	return false;
		    }
        }
    }
    
    /**
     * Safe to call when idle: both the wake lock and the camera are released only if held. Camera
     * teardown is wrapped in a try block, so mCamera is nulled even if release throws.
     */
    final void stopCardio() {
    	if (mWakeLock != null)
			try { mWakeLock.release(); mWakeLock = null;} catch (Exception e) { e.printStackTrace();}
    	mBpmText.setTextColor(mRedColor);
		mArcViewMask.stopAnimation();
		cameraLayout.removeView(mPreview);
		waveView.stopAnim();
		mGuideTxt.setText(getResources().getText(StringResources.touch_screen_start));
        mGuideTxt2.setVisibility(View.INVISIBLE);
        mViewMask.setVisibility(View.VISIBLE);
        mArcViewMask.stopAnimation();
   	 	if (mCamera!=null) {
    		try {
    			mCamera.setPreviewCallbackWithBuffer(null);
    			mCamera.stopPreview();
    			mPreview.setCamera(null);
    			mCamera.release();
   		 	} catch (Exception e) {
   		 		
   		 	}
   		 	mCamera = null;
    	}
    }

	@Override
	public void callbackRunningStatusChanged(boolean isRunning, boolean flag) {
		this.isRunning = isRunning;
	}
    
	@Override
	public void callbackUpdateFFTCurve(float[] fft, int size) {
		
	}
	
	@Override
	public void callbackUpdateFinalHeartrate(int hrate) {
        mGuideTxt2.setVisibility(View.VISIBLE);
        mGuideTxt2.setText(getResources().getText(StringResources.had_get_stable_data_go_to_result));
        // Shows the stable-data message, then posts HeartRateResetRunnable on the calling thread's
        // looper after 2000 ms.
        new Handler().postDelayed(new HeartRateResetRunnable(this), 2000);
	}

    /**
     * Skipped when no camera is held. If the camera was not covered on the last frame, or fewer
     * than 10 consecutive covered frames were seen, it opens the failure activity and returns
     * before stopping.
     */
    public void callbackUpdateFinalHeartrate222(int hrate) {
        if (mCamera == null)
            return;


        if(mPreview.bPressed==false || validePointNum < 10) {
            Intent mainIntent = new Intent("comm.cchong.measure.heartrate.HeartRateFailedActivity");
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            return;
        }
        
        if( hrate == 0)
        	mBpmText.setText("000");
        else
        	mBpmText.setText(String.valueOf(hrate));
        
		stopCardio();
        if (mCb!=null) {
        	// The listener receives a fixed score of 3, then the rate as a string.
        	mCb.addScore(3);
        	mCb.syncResult(0, 0, String.valueOf(hrate));
        }
        
        if (mbShowResult) {
        	if (hrate>0) {
	
		        Intent mainIntent = new Intent("comm.cchong.measure.heartrate.HeartrateResultActivity");
		        mainIntent.putExtra("rate", hrate);
		        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(mainIntent);
		    } else {
		    	Intent mainIntent = new Intent("comm.cchong.measure.heartrate.HeartRateFailedActivity");
		        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(mainIntent);
		    }
        }
	}
    
	
	@Override
	public void callbackUpdateHeartrate(int hrateX) {
		
		// The raw value is divided by 10 and corrected before it is stored. For example, 720 gives
		// 72, which goes into mHr, and 75 is displayed after the +3 below. The wave view gets the
		// undivided 720.
		curHr = getFixedHr(hrateX / 10);
        mHr.add(curHr);

        if(!mPreview.bPressed) {
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(StringResources.make_sure_cover_camera));
		} else {
            mGuideTxt2.setVisibility(View.INVISIBLE);
	        // Digits and wave update only after 10 consecutive covered frames, counted in
	        // callbackUpdateRealTimeCurve.
	        if(validePointNum >= 10) { //make sure cleared up at first.
		        if( hrateX == 0)
		        	mBpmText.setText("000");
		        else {
                    curHr += 3;
                	mBpmText.setText(""+curHr);
                }
		        waveView.setFrequency(hrateX);
	        }
		}
	}
	
	@Override
	public void callbackUpdateRealTimeCurve(float[] fft, int size) {
		// Each uncovered frame restarts the 10-frame warm-up that gates both the curve and the
		// rate display.
		if(!mPreview.bPressed) {
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(StringResources.make_sure_cover_camera));
            validePointNum = 0;
		} else {
            mGuideTxt2.setVisibility(View.INVISIBLE);
	        validePointNum ++;
	        if(validePointNum >= 10) { //make sure cleared up at first.
                cardioView.updateVisualizer(fft);
	        }
		}
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);
        return (View) inflater.inflate(LayoutIds.fragment_heart_rate, null);
    }
    
	/**
	 * Controls whether callbackUpdateFinalHeartrate222 opens a result or failure activity after
	 * reporting.
	 */
	public void setMbShowResult(boolean bShow) {
		mbShowResult = bShow;
	}
	
	protected SharedPreferences getPreference() {
		if (this.mPreference == null) {
			this.mPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
		}
		return this.mPreference;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (mCamera!=null) {
			cancelled = true;
			stopCardio();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
        mViewMask.setVisibility(View.GONE);
    	mCCWork.setVisibility(View.INVISIBLE);
    	mCCGuide.setVisibility(View.VISIBLE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initView(view);
		view.invalidate();
	}

	protected void initView(View view) {
		super.initView(view);

		mBpmText = (TextView) findViewById(ViewIds.bmp_info);
        mFaceRegion = findViewById(ViewIds.face_region);
        cameraLayout = (FrameLayout) findViewById(ViewIds.camera_layout_area);
    	waveView = (HeartWaveView) findViewById(ViewIds.cardio_wave);
    	cardioView = (CardioView) findViewById(ViewIds.cardio_wave2);
    	mViewMask = (View) findViewById(ViewIds.phoneMeasureMask);
    	mWaveView = (View) findViewById(ViewIds.cardio_wave_view);
    	mArcViewHR = (ArcView) findViewById(ViewIds.arcview_hr);
    	mArcViewMask = (ArcView) findViewById(ViewIds.arcview_hr_mask);
    	
    	mGuideTxt = (TextView) findViewById(ViewIds.guide_info);
        mGuideTxt2 = (TextView) findViewById(ViewIds.guide_info2);
    	mCCGuide = findViewById(ViewIds.cc_guide);
    	mCCWork = findViewById(ViewIds.cc_work);
        mTimeBack = (TextView)findViewById(ViewIds.cc_time_dao);
        mTimeBack.setOnClickListener(new TimeBackClickListener(this));

		// Gray marks the digits while measuring (startCardio) and red marks them once stopped
		// (stopCardio).
		mGrayColor = getActivity().getResources().getColor(ColorIds.activity_bg);
		mRedColor = getActivity().getResources().getColor(ColorIds.button_bkg_orange_solid_press);

        initFingerMode(true);

        // Tapping the mask, shown after a stop, triggers HeartRateRetryClickListener with this
        // fragment.
        mViewMask.setOnClickListener(new HeartRateRetryClickListener(this));
	}

}
