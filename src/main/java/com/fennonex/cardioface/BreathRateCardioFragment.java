/*
 * Runs a camera-based breath-rate measurement screen. startCardio takes a wake lock, adds a
 * PreviewView to the layout, opens a camera and starts a one-minute arc animation; the preview
 * then reports back through the CardioCallback methods. Each callback checks mPreview.bPressed,
 * and values are shown only after 10 covered real-time frames have been counted in validePointNum.
 * A final value shows a hint and posts a runnable two seconds later.
 * callbackUpdateFinalHeartrate222 stops the run, reports a score and value to mCb and may open a
 * result or failure screen. stopCardio undoes startCardio, and a non-null mCamera marks a run in
 * progress.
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

/**
 * 呼吸率测量页面
 * 
 */
public class BreathRateCardioFragment extends G7Fragment implements CardioCallback {

    /**
     * Non-null only between a successful open in startCardio and stopCardio; startCardio, onPause
     * and callbackUpdateFinalHeartrate222 all branch on it.
     */
    private Camera mCamera;

    private SharedPreferences mPreference;

    /**
     * Held from the start of startCardio until stopCardio releases it, keeping the screen on and
     * woken during a measurement.
     */
    private PowerManager.WakeLock mWakeLock = null;

    // 当前打开的摄像头
    private int cameraCurrentlyLocked;

    // Number of cameras
    private int mNumberOfCameras;

    // Preview(显示脉动）
    private PreviewView mPreview;

    private ArcView mArcViewHR;

    /**
     * Arc animated for the one-minute measurement window, stopped again in stopCardio.
     */
    ArcView mArcViewMask;

    private long mlStartCheck = 0;

    /**
     * Count of real-time curve callbacks seen while the lens is covered; reset to 0 whenever it is
     * not, and 10 are needed before anything is drawn or shown.
     */
    private int validePointNum = 0;

    private TextView mBpmText;

    /**
     * 当前界面的显示模式
     */
    private boolean mIsFingerMode;// 手指模式

    /**
     * 显示帮助信息
     */
    TextView mGuideTxt, mGuideTxt2;

    View mCCGuide, mCCWork;

    private TextView mTimeBack;

    private View mHeartView;

    private View mResultView;

    private FrameLayout cameraLayout;

    private View mWaveView;

    /* 波形图 */
    private CardioView cardioView;

    private HeartWaveView waveView;

    /* 是否显示测量结果页 */
    private boolean mbShowResult = false;

    /**
     * Receives the score and result at the end of a run; when null nothing is reported.
     */
    private ScoreResultListener mCb = null;

    View mViewMask;

    private View mFaceRegion;

    /**
     * Last raw value from callbackUpdateHeartrate, before the division by 10.
     */
    int curHr = 0;

    /* 测量是否被取消 */
    boolean cancelled = false;

    /**
     * Mirrors the last status from callbackRunningStatusChanged; startCardio passes its inverse to
     * the preview.
     */
    private boolean isRunning = false;

    private int mGrayColor, mRedColor;

    private static final String TAG = "Phone_Measure";

    public static final String IS_FINGER_MODE = "finger_mode";

    /**
     * Multiplies by screen density and adds 0.5 so the truncating cast rounds to nearest, e.g. 3
     * dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // 计算血氧：心率除以4
    private int getOxygenByHR(int hr) {
        // Integer division drops the remainder, e.g. 75 gives 18, and any input below 4 gives 0.
        return hr / 4;
    }

    private void initFingerMode(boolean isFingerMode) {
        mIsFingerMode = isFingerMode;
    }

    /**
     * Returns true when already running or when the camera opened and the preview accepted it,
     * false when opening fails or setCamera rejects it.
     */
    final boolean startCardio() {
        if (mCamera != null) {
            return true; // 已经开始
        }
        // The wake lock is taken before the camera is opened, so the screen stays on for the whole
        // run.
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
        mWakeLock.acquire();
        int cameraId = 0;
        // Gray text while measuring; stopCardio switches it back to red.
        mBpmText.setTextColor(mGrayColor);
        // Find the total number of cameras available
        mNumberOfCameras = Camera.getNumberOfCameras();
        // Look for a rear-facing camera; camera 0 is opened either way
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < mNumberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = 0;
                break;
            }
        }
        // Per-run state is reset before a new preview is built.
        curHr = 0;
        cancelled = false;
        waveView.startAnim();
        mPreview = new PreviewView(getActivity(), this, mIsFingerMode, mFaceRegion);
        if (mIsFingerMode) {
            mPreview.setEnableTorch(true);
        } else {
            mPreview.setEnableTorch(false);
        }
        mPreview.setRunning(!isRunning);
        mPreview.setMixMode(false);
        // The preview is in the layout before the camera is handed to it.
        cameraLayout.addView(mPreview);
        try {
            // Camera.open throws when the camera is busy or unavailable, which ends the start with
            // false.
            mCamera = Camera.open(cameraId);
            cameraCurrentlyLocked = cameraId;
        } catch (Exception e) {
            return false;
        }
        if (mCamera == null) {
            return false;
        }
        if (mPreview.setCamera(mCamera)) {
            mPreview.startPreviewCamera();
            mBpmText.setText("00");
            // Passes -90 and 270 with a 60000 ms duration, i.e. a one-minute animation, and
            // BreathRateAnimatorListener to hear its events.
            mArcViewMask.animateNew(-90, 270, 60000L, new BreathRateAnimatorListener(this));
            if (mIsFingerMode) {
                mGuideTxt.setText(getResources().getText(
                        StringResources.getting_data));
                mGuideTxt2.setVisibility(View.VISIBLE);
                mGuideTxt2.setText(getResources().getText(
                        StringResources.message_finger));
            } else {
                mGuideTxt.setText(getResources().getText(
                        StringResources.getting_data));
                mGuideTxt2.setVisibility(View.VISIBLE);
                mGuideTxt2.setText(getResources().getText(
                        StringResources.message_finger));
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Repeat calls are tolerated for the lock and camera: the wake lock and camera are released
     * only when non-null, and each field is nulled afterwards.
     */
    final void stopCardio() {
        if (null != mWakeLock) {
            try {
                mWakeLock.release();
                mWakeLock = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mBpmText.setTextColor(mRedColor);
        mArcViewMask.stopAnimation();
        cameraLayout.removeView(mPreview);
        waveView.stopAnim();
        mGuideTxt.setText(getResources().getText(
                StringResources.touch_screen_start));
        mGuideTxt2.setVisibility(View.INVISIBLE);
        // The mask carries the click listener set in initView, so showing it again lets the user
        // start over.
        mViewMask.setVisibility(View.VISIBLE);
        mArcViewMask.stopAnimation();
        if (mCamera != null) {
            try {
                // The frame callback is cleared before stopPreview and release so no more frames
                // reach the preview; teardown errors are swallowed and mCamera is still nulled.
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.stopPreview();
                mPreview.setCamera(null);
                mCamera.release();
            } catch (Exception e) {
            }
            mCamera = null;
        }
    }

    /*
     * *******测量结果回调处理相关函数********
     */
    @Override
    public void callbackUpdateRealTimeCurve(float[] dots, int size) {
        // An uncovered lens resets the count, so the 10-frame warm-up restarts after each lift of
        // the finger.
        if (!mPreview.bPressed) {
            // 提示需要按住摄像头
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(
                    StringResources.make_sure_cover_camera));
            validePointNum = 0;
            return;
        }
        mGuideTxt2.setVisibility(View.INVISIBLE);
        // The first 9 covered frames are dropped; drawing starts with the 10th.
        validePointNum++;
        if (validePointNum >= 10) {
            cardioView.updateVisualizer(dots);
        }
    }

    @Override
    public void callbackUpdateFFTCurve(float[] dots, int size) {
    }

    @Override
    public void callbackUpdateHeartrate(int heartrate) {// 实时动态值
        curHr = heartrate;
        // The shown value is raw / 10 / 4, e.g. a raw 720 becomes 72 and then 18 on screen, while
        // the wave gets the 72.
        heartrate = curHr / 10;
        if (!mPreview.bPressed) {
            // 提示需要按住摄像头
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(
                    StringResources.make_sure_cover_camera));
            return;
        }
        mGuideTxt2.setVisibility(View.INVISIBLE);
        // Only callbackUpdateRealTimeCurve advances the count, so values wait here until 10
        // covered frames have arrived there.
        if (validePointNum < 10) {
            return;
        }
        if (heartrate == 0) {
            mBpmText.setText("00");
        } else {
            mBpmText.setText("" + getOxygenByHR(heartrate));
        }
        waveView.setFrequency(heartrate);
    }

    @Override
    public void callbackRunningStatusChanged(boolean isRunning, boolean retVal) {
        this.isRunning = isRunning;
    }

    @Override
    public void callbackUpdateFinalHeartrate(int hr) {
        // 更新一下页面提示
        mGuideTxt2.setVisibility(View.VISIBLE);
        mGuideTxt2.setText(getResources().getText(
                StringResources.had_get_stable_data_go_to_result));
        Handler mhandler = new Handler();
        // new Handler() binds to the calling thread's looper; the runnable runs 2000 ms later on
        // that thread.
        mhandler.postDelayed(new BreathRateResetRunnable(this), 2 * 1000);
    }

    /**
     * Acts only while mCamera is set, so once stopCardio has run a further call does nothing. If
     * the lens is uncovered or fewer than 10 frames came in, the failure screen opens whatever
     * mbShowResult is.
     */
    public void callbackUpdateFinalHeartrate222(int hr) {
        // 停止测量,跳转至结果页
        if (mCamera != null) {
            if (mPreview.bPressed && validePointNum >= 10) {
                curHr = 0;
                // Same scaling as the live value: a raw 640 becomes 64 and 16 is shown and
                // reported.
                hr = hr / 10;
                if (hr == 0) {
                    mBpmText.setText("00");
                } else {
                    mBpmText.setText("" + getOxygenByHR(hr));
                }
                // The run is stopped before reporting, so mCamera is null from here on.
                stopCardio();
                if (mCb != null) {
                    // Reports a fixed score of 3 and the scaled value as text, e.g. "16".
                    mCb.addScore(3);
                    mCb.syncResult(0, 0, "" + getOxygenByHR(hr));
                }
                if (mbShowResult) {
                    // A scaled value of 0 (raw below 10) counts as a failed measurement.
                    if (hr > 0) {
                        Intent intent = new Intent(
                                "comm.cchong.measure.breatheRate.BreathRateResultActivity");
                        intent.putExtra("rate", getOxygenByHR(hr));
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target screen
                        // and closes any screens above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(
                                "comm.cchong.measure.heartrate.HeartRateFailedActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            } else {
                Intent intent = new Intent(
                        "comm.cchong.measure.heartrate.HeartRateFailedActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }

    }

    /**
     * Loaded lazily on first call and cached in mPreference.
     */
    protected SharedPreferences getPreference() {
        if (mPreference == null)
            mPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
        return mPreference;
    }

    /**
     * Called from onViewCreated; it binds the views, reads the colors and wires the start and
     * retry listeners.
     */
    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        mBpmText = (TextView) findViewById(ViewIds.bmp_info);

        mFaceRegion = findViewById(ViewIds.face_region);

        cameraLayout = (FrameLayout) findViewById(ViewIds.camera_layout_area);

        waveView = (HeartWaveView) findViewById(ViewIds.cardio_wave);

        cardioView = (CardioView) findViewById(ViewIds.cardio_wave2);

        mViewMask = findViewById(ViewIds.phoneMeasureMask);

        mWaveView = findViewById(ViewIds.cardio_wave_view);

        mArcViewHR = (ArcView) findViewById(ViewIds.arcview_hr);

        mArcViewMask = (ArcView) findViewById(ViewIds.arcview_hr_mask);

        mGuideTxt = (TextView) findViewById(ViewIds.guide_info);
        mGuideTxt2 = (TextView) findViewById(ViewIds.guide_info2);

        mCCGuide = (View) findViewById(ViewIds.cc_guide);

        mCCWork = (View) findViewById(ViewIds.cc_work);

        mTimeBack = (TextView) findViewById(ViewIds.cc_time_dao);

        mTimeBack.setOnClickListener(new BreathRateStartClickListener(this));

        mGrayColor = getActivity().getResources().getColor(ColorIds.activity_bg);
        mRedColor = getActivity().getResources().getColor(
                ColorIds.button_bkg_orange_solid_press);

        // Finger mode is fixed to true, so startCardio always turns the torch on.
        initFingerMode(true);
        mViewMask.setOnClickListener(new BreathRateRetryClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root element's layout_* attributes are not applied.
        return inflater.inflate(LayoutIds.fragment_breath_rate, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        view.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops only a run in progress and marks it cancelled.
        if (mCamera != null) {
            cancelled = true;
            stopCardio();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onStart, so the mask onStart shows ends hidden on each return, with
        // the guide panel shown.
        mViewMask.setVisibility(View.GONE);
        mCCWork.setVisibility(View.INVISIBLE);
        mCCGuide.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewMask.setVisibility(View.VISIBLE);
    }

    public void setCb(ScoreResultListener cb) {
        mCb = cb;
    }

    public void setMbShowResult(boolean mbShowResult) {
        this.mbShowResult = mbShowResult;
    }

}
