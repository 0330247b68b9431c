/*
 * Runs a camera-based measurement screen that draws a live cardiogram curve while a finger covers
 * the camera. startCardio opens a camera, attaches a new PreviewView to cameraLayout and starts
 * the preview, and stopCardio takes these down again. The PreviewView reports back through the
 * CardioCallback methods here, which update the guide text, the HeartWaveView frequency and the
 * CardioGramView curve. A non-null mCamera marks a running session and is checked by startCardio,
 * onPause and onBackPressedFragment. A final heart rate stops the session and posts
 * CardioGramStartRunnable 50 ms later.
 */
package com.fennonex.cardioface;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennonex.cardioface.callback.CardioCallback;
import com.fennonex.cardioface.camera.views.CardioGramView;
import com.fennonex.cardioface.camera.views.HeartWaveView;
import com.fennonex.cardioface.camera.views.PreviewView;

import comm.cchong.G7Annotation.Fragment.G7Fragment;

import java.util.Random;

public class CardioGramFragment extends G7Fragment implements CardioCallback {
	private static final String TAG = "Phone_Measure";
	
	public static final String IS_FINGER_MODE = "finger_mode";
    
	private CardioGramView cardioView; 
    private PreviewView mPreview;
    private SharedPreferences mPreference;
    private Camera mCamera;
	private int mNumberOfCameras;
    private int cameraCurrentlyLocked;
    private boolean cancelled = false;
    /**
     * Mirrors the session state: set true once the camera preview has started and false in
     * stopCardio, alongside the button label.
     */
    boolean mState = false; //false stop, true start
    private boolean mIsFingerMode;
    
    private HeartWaveView waveView;
    
	//the face region of the activity
    private View mFaceRegion;
    
    private FrameLayout cameraLayout;


    private View mWaveView;

    private TextView mBtnStart;
    
    ScoreResultListener mCb = null;
    
    /**
     * Last per-update heart rate passed to callbackUpdateHeartrate; reset to 0 when a session
     * starts.
     */
    private int curHr = 0;
    /**
     * Counts consecutive real-time curve frames with the camera covered; any uncovered frame
     * resets it to 0.
     */
    private int validePointNum = 0;
    /**
     * Last running status reported by callbackRunningStatusChanged; startCardio passes its
     * negation to the new PreviewView.
     */
    private boolean isRunning = false;



    /**
     * Converts density-independent pixels to pixels, rounding to the nearest integer by adding 0.5
     * before truncation, e.g. 10 dp at density 2.0 gives 20.5, which becomes 20.
     */
    public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

    /**
     * Derives a value from the heart rate as 80 plus two thirds of its distance from 60. For
     * example, hr 90 gives 80 + 30*2/3 = 100 before jitter. Non-positive rates return 0.
     */
    private int getLowBloodPressureByHeartRate(int hr) {
        if (hr <= 0)
            return 0;
        int value = 80;
        value += (hr-60)*2/3;
        // small random jitter in the range -2..2
        value += Math.abs( new Random(System.currentTimeMillis()).nextInt()) % 5 - 2;
        return value;
    }

    public void setCb(ScoreResultListener cb) {
    	mCb = cb;
    }
    
    private void initFingerMode(boolean isFingerMode) {
    	mIsFingerMode = isFingerMode;
    	
    }

    /**
     * Does nothing while a camera is already held, so repeated calls cannot open a second one.
     */
    final void startCardio() {
    	if (mCamera!=null)
    		return;
    	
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

    	// A fresh PreviewView is created for every session; it reports to this fragment and uses
    	// mFaceRegion.
    	mPreview = new PreviewView(getActivity(), this, mIsFingerMode, mFaceRegion);

        //if finger mode, enable torch (flashlight) of the phone
        mPreview.setEnableTorch(mIsFingerMode);
        mPreview.setRunning(!isRunning?true:false);
        mPreview.setMixMode(true);
        {
	    	// The preview is added before the camera opens. That is why the failure branch below
	    	// removes it and stops the animation, so the screen falls back to its idle look.
	    	cameraLayout.addView(mPreview);
	    	try {
	    		mCamera = Camera.open(cameraId);
	    	} catch (RuntimeException e) {
	    		cameraLayout.removeView(mPreview);
	    		waveView.stopAnim();
	    		return;
	    	}
	    	cameraCurrentlyLocked = cameraId;
	    	mPreview.setCamera(mCamera);
	    	mPreview.startPreviewCamera();
	     	
	      
	    	mState = true;
	    	mBtnStart.setText("停止");
        }
    }
    
    /**
     * Reverses startCardio. The preview callback is cleared before stopPreview so that no frame
     * reaches the preview after release. mCamera is then set to null so the next startCardio can
     * open the camera again.
     */
    final void stopCardio() {
    	
		cameraLayout.removeView(mPreview);
		waveView.stopAnim();
   	 	if (mCamera!=null) {
    		mCamera.setPreviewCallbackWithBuffer(null);
   		 
   		 	mCamera.stopPreview();
   		 	mPreview.setCamera(null);
   		 	mCamera.release();
   		 	mCamera = null;
    	}

   		mState = false;
    	mBtnStart.setText("开始");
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
		stopCardio();
        // new Handler() binds to the calling thread's looper, so the runnable runs on that thread
        // 50 ms after the session is stopped.
        new Handler().postDelayed(new CardioGramStartRunnable(CardioGramFragment.this), 50);
    }

    /**
     * Variant that clears curHr and stops the session without scheduling anything afterwards.
     */
    public void callbackUpdateFinalHeartrate222(int hrate) {
        curHr = 0;
		stopCardio();
	}
	
	@Override
	public void callbackUpdateHeartrate(int hrate) {
		curHr = hrate;
        // The guide text and the pressed flag follow whether the preview currently sees the camera
        // covered.
        if(!mPreview.bPressed) {
            mGuideTxt.setText("请把你的手指放在手机背面的摄像头上,并确保摄像头被完全覆盖");
            cardioView.bPressed = false;
        } else {
            mGuideTxt.setText("正在采集数据...");
            cardioView.bPressed = true;

            // The rate is divided by 10 before it becomes the wave frequency, e.g. 720 gives 72.
            int handDelay = hrate/10;
            waveView.setFrequency(handDelay);
        }

	}
	
	@Override
	public void callbackUpdateRealTimeCurve(float[] fft, int size) {
        if(!mPreview.bPressed) {
            cardioView.bPressed = false;
            validePointNum = 0;
            mGuideTxt.setText("请把你的手指放在手机背面的摄像头上,并确保摄像头被完全覆盖");
        } else {
            cardioView.bPressed = true;
            validePointNum ++ ;
            // The guide text switches from the third covered frame on. The curve itself is drawn
            // only from the tenth.
            if(validePointNum>2)
                mGuideTxt.setText("正在采集数据...");
            if(validePointNum >= 10) //make sure cleared up at first.
                cardioView.updateVisualizer(fft);
        }
	}
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);
        return (View) inflater.inflate(LayoutIds.fragment_cardio_gram, null);
    }
    
	public void restoreStateFormResultPage() {
		
	}

	/**
	 * Scales the rate against 70 to give "systolic/diastolic". For example, hr 84 gives
	 * 84*130000/70/1000 = 156 and 84*90000/70/1000 = 108, so "156/108". The intermediate product
	 * overflows int once hr exceeds 16519.
	 */
	public String getBloodPressureByHeartRate(int hr) {		
		int systolic = hr*1000*130/70/1000;
		int diastolic = hr*1000*90/70/1000;
		return systolic + "/" + diastolic;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Lazily fetches the default SharedPreferences and caches them for later calls.
	 */
	protected SharedPreferences getPreference() {
		if (this.mPreference == null) {
			this.mPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
		}
		return this.mPreference;
	}

	@Override
	public void onPause() {
		// Stops any running session when the fragment pauses, releasing the camera.
		super.onPause();
		if (mCamera!=null) {
			cancelled = true;
			stopCardio();
		}
	}

    @Override
    public void onStart() {
        super.onStart();
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}

	protected void initView(View rootView) {
		
		super.initView(rootView);
        mFaceRegion = findViewById(ViewIds.face_region);

        cameraLayout = (FrameLayout) findViewById(ViewIds.camera_layout_area);
        
    
    	waveView = (HeartWaveView) findViewById(ViewIds.cardio_wave);
    	cardioView = (CardioGramView) findViewById(ViewIds.cardio_wave2);
    	mWaveView = (View) findViewById(ViewIds.cardio_wave_view);
        mBtnStart = (TextView)findViewById(ViewIds.btn_start);


        mGuideTxt = (TextView)findViewById(ViewIds.guide_info);
        mGuideTxt.setText("请点击开始按钮开始测量");

        // Finger mode is always on here, so startCardio enables the torch for every session.
        initFingerMode(true);

        Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/digital.ttf");
        mBtnStart.setOnClickListener(new CardioGramToggleClickListener(CardioGramFragment.this));
	}
	
	TextView mGuideTxt ;
	
	/**
	 * Returns true only when a session was running and has just been stopped. When idle, it
	 * returns false and does nothing else.
	 */
	public boolean onBackPressedFragment() {
		boolean bNeedFinish = true;
		
		
		if (mCamera!=null) {
			cancelled = true;
			stopCardio();
		} else {
			bNeedFinish = false;
		}
		
		return bNeedFinish;
	}

    public void showResultPage() {
	}
}
