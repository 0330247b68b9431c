/*
 * Runs a blood oxygen reading with a finger over the camera inside a fragment. initView finds the
 * views and attaches click listeners to mTimeBack and the mask. startCardio holds a wake lock,
 * adds a PreviewView with torch, opens the camera and starts a 60-second arc animation. The
 * preview reports to this fragment's CardioCallback methods: curve frames count consecutive
 * covered-lens frames, and heart rate updates are shown as an oxygen percentage once ten such
 * frames are seen. stopCardio undoes startCardio, and a non-null mCamera is the shared sign that a
 * measurement is running.
 */
package com.fennonex.cardioface;

import comm.cchong.BreathRatePro.R;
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

import com.fennonex.cardioface.camera.views.ArcView;
import com.fennonex.cardioface.camera.views.CardioView;
import com.fennonex.cardioface.camera.views.HeartWaveView;
import com.fennonex.cardioface.camera.views.PreviewView;

import comm.cchong.G7Annotation.Fragment.G7Fragment;

import java.util.ArrayList;
import java.util.List;

public class OxygenFragment extends G7Fragment implements com.fennonex.cardioface.callback.CardioCallback
{
    public static final String IS_FINGER_MODE = "finger_mode";
    private static final String TAG = "Phone_Measure";
    private int cameraCurrentlyLocked;
    private FrameLayout cameraLayout;
    private CardioView cardioView;
    private ArcView mArcViewHR;
    ArcView mArcViewMask;
    private TextView mBpmText;
    View mCCGuide;
    View mCCWork;
    private Camera mCamera;
    private View mFaceRegion;
    private int mGrayColor;
    TextView mGuideTxt;
    TextView mGuideTxt2;
    private View mHeartView;
    private boolean mIsFingerMode;
    private int mNumberOfCameras;
    private SharedPreferences mPreference;
    private PreviewView mPreview;
    private int mRedColor;
    private View mResultView;
    private TextView mTimeBack;
    View mViewMask;
    private View mWaveView;

    private HeartWaveView waveView;
    boolean cancelled = false;
    private boolean mbShowResult = false;

    private ScoreResultListener mCb = null;

    /**
     * Latest heart rate after division by 10 and getFixedHr; each value is also appended to mHr.
     */
    int curHr = 0;
    private PowerManager.WakeLock mWakeLock = null;

    private long mlStartCheck = 0;
    /**
     * Consecutive real-time curve frames with the lens covered; any uncovered frame resets it to
     * 0, and values are drawn or shown only once it reaches 10.
     */
    private int validePointNum = 0;
    /**
     * Corrected heart rates of the current run, cleared by startCardio; getFixedHr reads its last
     * entry.
     */
    private List<Integer> mHr = new ArrayList<Integer>();

    /**
     * Set from callbackRunningStatusChanged; startCardio passes its negation to each new preview.
     */
    private boolean isRunning;
    /**
     * Maps heart rate to an oxygen percentage with integer steps: below 40 gives 99, 40 to 59
     * gives 98, 60 to 108 loses one point per 12 bpm (84 gives 98 - 24/12 = 96, 108 gives 94), and
     * above 108 loses one per 15 from 94 (138 gives 92).
     */
    private int getOxygenByHR(int heartRate)
    {
        if (heartRate < 40)
            return 99;
        if (heartRate < 60)
            return 98;
        if (heartRate <= 108)
            return 98 - (heartRate - 60) / 12;
        return 94 - (heartRate - 108) / 15;
    }

    /**
     * Halves a reading above 100 when at least four readings exist and the last one was below 65,
     * so 130 after 62 becomes 65; otherwise the value passes through.
     */
    private int getFixedHr(int heartRate)
    {
        if ((mHr.size() >= 4) && (heartRate > 100) && (((Integer)mHr.get(-1 + mHr.size())).intValue() < 65))
            return heartRate / 2;
        return heartRate;
    }

    /**
     * Adds 0.5 before the int cast to round to nearest: 10 dip at density 2.75 gives 27.5 + 0.5,
     * so 28 pixels.
     */
    public static int dip2px(Context context, float dip)
    {
        return (int)(0.5F + dip * context.getResources().getDisplayMetrics().density);
    }

    private void initFingerMode(boolean isFingerMode)
    {
        this.mIsFingerMode = isFingerMode;
    }

    /**
     * Returns true at once if a camera is already open, so a second start does not reopen it;
     * otherwise returns true only when the camera opened and the preview accepted it.
     */
    final boolean startCardio()
    {
        if (this.mCamera != null)
            return true;
        boolean zret = false;

        PowerManager lwManager = (PowerManager)getActivity().getSystemService(Context.POWER_SERVICE);
        // The full wake lock keeps the screen on and turns it on if needed during the reading;
        // stopCardio releases it.
        this.mWakeLock = lwManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
        mWakeLock.acquire();
        mHr.clear();

        // Gray text marks a running reading; stopCardio switches it back to red.
        mBpmText.setTextColor(mGrayColor);

        Integer cameraId = 0;
        this.mNumberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo infoCameraInfo = new Camera.CameraInfo();
        int i = 0;
        while (i < this.mNumberOfCameras) {
            Camera.getCameraInfo(i, infoCameraInfo);
            if (infoCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = 0;
                break;
            }
            i++;
        }

        // Resets the current rate and the cancel flag so values from a previous run do not leak
        // in.
        this.curHr = 0;
        this.cancelled = false;
        this.waveView.startAnim();

        // The preview gets this fragment as its callback, so its events arrive in the callback
        // methods below; it is added to the layout before the camera opens.
        this.mPreview = new PreviewView(getActivity(), this, this.mIsFingerMode, this.mFaceRegion);
        this.mPreview.setEnableTorch(this.mIsFingerMode);
        this.mPreview.setRunning(!this.isRunning);
        this.mPreview.setMixMode(false);

        this.cameraLayout.addView(mPreview);

        // A camera that cannot be opened ends the start with false.
        try {
            this.mCamera = Camera.open(cameraId.intValue());
            this.cameraCurrentlyLocked = cameraId.intValue();
        } catch (Exception e) {
            return zret;
        }
        if (mCamera != null) {
            // If the preview rejects the camera, no preview starts and false is returned.
            if(mPreview.setCamera(mCamera)) {
                mPreview.startPreviewCamera();
                this.mBpmText.setText("00");
                // Sweeps the mask arc 270 degrees from the top (-90) over 60000 ms, with
                // OxygenAnimatorListener receiving its events.
                mArcViewMask.animateNew(-90, 270, 60000l, new OxygenAnimatorListener(this));

                mGuideTxt.setText(getResources().getText(R.string.getting_data));
                mGuideTxt2.setVisibility(View.VISIBLE);
                mGuideTxt2.setText(getResources().getText(R.string.message_finger));

                zret = true;
            }
        }

        return zret;
    }

    /**
     * Releases the wake lock, resets the texts and animations, and tears the camera down; safe to
     * call when no camera is open because each release is guarded.
     */
    final void stopCardio()
    {
        if (this.mWakeLock != null) {
            try {
                mWakeLock.release();
                mWakeLock = null;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 设置血氧测试的红色文字颜色
        mBpmText.setTextColor(mRedColor);
        mArcViewMask.stopAnimation();
        this.cameraLayout.removeView(mPreview);
        this.waveView.stopAnim();

        mGuideTxt.setText(getResources().getText(R.string.touch_screen_start));
        mGuideTxt2.setVisibility(View.INVISIBLE);

        mViewMask.setVisibility(View.VISIBLE);
        mArcViewMask.stopAnimation();
        if (this.mCamera != null) {
            try {

                // Clears the preview callback before stopping and releasing; exceptions here are
                // ignored so mCamera is still set to null and startCardio can open the camera
                // again.
                this.mCamera.setPreviewCallbackWithBuffer(null);
                this.mCamera.stopPreview();
                this.mPreview.setCamera(null);
                this.mCamera.release();
            } catch (Exception e) {
            }
            mCamera = null;
        }
    }

    /**
     * Stores the status for the next PreviewView; the second flag is ignored.
     */
    @Override
    public void callbackRunningStatusChanged(boolean isRunning, boolean flag) {
        this.isRunning = isRunning;
    }

    @Override
    public void callbackUpdateFFTCurve(float[] points, int length) {
    }

    /**
     * Shows that stable data was obtained and, 2000 ms later, runs OxygenStopRunnable to stop the
     * arc at 270 degrees and hide the hint; the camera stays open here.
     */
    @Override
    public void callbackUpdateFinalHeartrate(int heartRate)
    {
        mGuideTxt2.setVisibility(View.VISIBLE);
        mGuideTxt2.setText(getResources().getText(R.string.had_get_stable_data_go_to_result));
        // Handler() binds to the calling thread's looper, so the runnable runs on that thread.
        new Handler().postDelayed(new OxygenStopRunnable(this), 2000);
    }

    /**
     * With the camera open and at least 10 covered frames, shows the oxygen value, stops, reports
     * score 3 and the value to mCb, and, if enabled, opens the result screen or, for a zero rate,
     * the failure screen; without enough covered frames it opens the failure screen directly.
     */
    public void callbackUpdateFinalHeartrate222(int heartRate)
    {
        if (this.mCamera != null) {
            if (this.mPreview.bPressed && validePointNum >= 10) {
                if (heartRate == 0) {
                    mBpmText.setText("00");
                } else {
                    mBpmText.setText("" + getOxygenByHR(heartRate));
                }
                stopCardio();
                if (mCb != null) {
                    this.mCb.addScore(3);
                    this.mCb.syncResult(0, 0, "" + getOxygenByHR(heartRate));
                }
                if (mbShowResult) {
                    if (heartRate > 0) {
                        Intent intent = new Intent("comm.cchong.measure.oxygen.OxygenResultActivity");
                        intent.putExtra("rate", getOxygenByHR(heartRate));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent("comm.cchong.measure.heartrate.HeartRateFailedActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            } else {
                Intent intent = new Intent("comm.cchong.measure.heartrate.HeartRateFailedActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * Each update divides the rate by 10 and corrects it: 725 becomes 72, or 65 after a reading of
     * 130 that followed 62.
     */
    @Override
    public void callbackUpdateHeartrate(int heartRate) // 实时心率
    {
        this.curHr = getFixedHr((int)(heartRate / 10));
        this.mHr.add(Integer.valueOf(this.curHr));

        if (!this.mPreview.bPressed)
        {
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(R.string.make_sure_cover_camera));
        }
        else
        {
            mGuideTxt2.setVisibility(View.INVISIBLE);
            if (validePointNum >= 10) {
                // The zero check and the wave frequency use the undivided rate, while the text
                // shows oxygen from the corrected rate.
                if (heartRate == 0) {
                    mBpmText.setText("00");
                } else {
                    mBpmText.setText("" + getOxygenByHR(this.curHr));
                }
                this.waveView.setFrequency(heartRate);
            }
        }
    }

    /**
     * An uncovered lens resets the covered-frame count, so ten unbroken covered frames are needed
     * before drawing resumes.
     */
    @Override
    public void callbackUpdateRealTimeCurve(float[] points, int length) {
        // 更新采集的实时图形
        if (!this.mPreview.bPressed)
        {
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(R.string.make_sure_cover_camera));
            validePointNum = 0;
        }
        else
        {
            mGuideTxt2.setVisibility(View.INVISIBLE);
            validePointNum++;
            if (validePointNum >= 10) {
                cardioView.updateVisualizer(points);
            }
        }
    }

    /**
     * Created lazily on first use and cached; needs an attached activity.
     */
    protected SharedPreferences getPreference() {
        if (this.mPreference == null) {
            this.mPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
        }
        return this.mPreference;
    }

    /**
     * Finds all views by id, wires the start and retry click listeners, and reads the gray and red
     * text colors; must run before startCardio, which uses these views.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        this.mBpmText = ((TextView) findViewById(ViewIds.bmp_info));
        this.mFaceRegion = findViewById(ViewIds.face_region);
        this.cameraLayout = ((FrameLayout) findViewById(ViewIds.camera_layout_area));
        this.waveView = ((HeartWaveView) findViewById(ViewIds.cardio_wave));
        this.cardioView = ((CardioView) findViewById(ViewIds.cardio_wave2));
        this.mViewMask = findViewById(ViewIds.phoneMeasureMask);
        this.mWaveView = findViewById(ViewIds.cardio_wave_view);

        this.mArcViewHR = ((ArcView) findViewById(ViewIds.arcview_hr));
        this.mArcViewMask = ((ArcView) findViewById(ViewIds.arcview_hr_mask));

        this.mGuideTxt = ((TextView) findViewById(ViewIds.guide_info));
        this.mGuideTxt2 = ((TextView) findViewById(ViewIds.guide_info2));

        this.mCCGuide = findViewById(ViewIds.cc_guide);
        this.mCCWork = findViewById(ViewIds.cc_work);
        this.mTimeBack = (TextView)findViewById(ViewIds.cc_time_dao);
        mTimeBack.setOnClickListener(new OxygenStartClickListener(this));

        mGrayColor = getActivity().getResources().getColor(ColorIds.activity_bg);
        mRedColor = getActivity().getResources().getColor(ColorIds.button_bkg_orange_solid_press);

        // This fragment always measures in finger mode, so the torch is enabled for every preview.
        initFingerMode(true);

        this.mViewMask.setOnClickListener(new OxygenRetryClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(LayoutIds.fragment_oxygen, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Leaving the screen during a reading marks it cancelled and tears the camera down.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.mCamera != null) {
            this.cancelled = true;
            stopCardio();
        }
    }

    /**
     * Runs after onStart, so the mask that onStart showed is hidden again and the guide panel is
     * shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        mViewMask.setVisibility(View.GONE);
        mCCWork.setVisibility(View.INVISIBLE);
        mCCGuide.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        mViewMask.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        view.invalidate();
    }

    /**
     * The listener receives the score and result in callbackUpdateFinalHeartrate222; null skips
     * reporting.
     */
    public void setCb(ScoreResultListener cb)
    {
        this.mCb = cb;
    }

    /**
     * When true, callbackUpdateFinalHeartrate222 opens the result or failure screen.
     */
    public void setMbShowResult(boolean showResult)
    {
        this.mbShowResult = showResult;
    }
}
