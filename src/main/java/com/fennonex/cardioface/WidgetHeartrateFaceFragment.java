/*
 * Runs a 30-second heart rate measurement with the front camera on the face and turns the result,
 * together with an answer picked from a key list, into a score. initView wires the key list and
 * the start view. startCardio opens the camera through a PreviewView whose CardioCallback events
 * update the bpm text and waves, and starts a 30-second timer. callbackUpdateFinalHeartrate222
 * stops the camera, scores the rate, reports to mCb and may open a result screen.
 */
package com.fennonex.cardioface;

import comm.cchong.BreathRatePro.R;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennonex.cardioface.callback.CardioCallback;
import com.fennonex.cardioface.camera.views.CardioView;
import com.fennonex.cardioface.camera.views.HeartWaveView;
import com.fennonex.cardioface.camera.views.PreviewView;

import comm.cchong.G7Annotation.Fragment.G7Fragment;

import java.util.ArrayList;

public class WidgetHeartrateFaceFragment extends G7Fragment implements CardioCallback {
    public static final String IS_FINGER_MODE = "finger_mode";
    private static final String TAG = "CardioFace";
    private static final String KEY_FACE_GUIDE = "face_guide";
    private static final String KEY_FINGER_GUIDE = "finger_guide";
    private int cameraCurrentlyLocked;
    private FrameLayout cameraLayout;
    private CardioView cardioView;

    View mArcView;

    private TextView mBpmText;
    private Camera mCamera;
    private View mFaceRegion;
    private boolean mIsFingerMode;
    private int mNumberOfCameras;
    private PreviewView mPreview;
    private FrameLayout resultLayout;
    private HeartWaveView waveView;
    private boolean cancelled = false;
    private boolean mbShowResult = false;
    private ScoreResultListener mCb = null;
    int curHr = 0;

    /**
     * Selected answer index, -1 until one is chosen; 0 to 3 give base scores 90, 80, 70 and 60,
     * and any other value gives 0.
     */
    int mAnswerID = -1;

    /**
     * Rates of this session after division by 10, one entry per update.
     */
    private ArrayList mHeartRateArray = new ArrayList();
    private int mScore = 0;
    private ValueAnimator mAnimator = null;

    private boolean isRunning;

    private void initFingerMode(boolean isFingerMode) {
        this.mIsFingerMode = isFingerMode;
        this.mNumberOfCameras = Camera.getNumberOfCameras();
    }

    /**
     * Returns true if a camera is already open; otherwise false when the camera cannot be opened
     * or the preview rejects it, and true once the preview has started.
     */
    final boolean startCardio() {
        if (this.mCamera != null) {
            return true;
        }

        int i = 0;
        // Camera id 1 is used when no camera reports facing 1, the front-facing value.
        Integer value = 1;
        this.mNumberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo localCameraInfo = new Camera.CameraInfo();

        for (i = 0; i < this.mNumberOfCameras; i++) {
            Camera.getCameraInfo(i, localCameraInfo);
            if (localCameraInfo.facing == 1) {
                value = i;
                break;
            }
        }
        // In face mode the second guide picture is shown on top of the camera area.
        if (!mIsFingerMode) {
            findViewById(ViewIds.cardio_iv_guide_pic_2).setVisibility(View.VISIBLE);
            findViewById(ViewIds.cardio_iv_guide_pic_2).bringToFront();
        }
        curHr = 0;
        cancelled = false;
        waveView.startAnim();

        // Below Honeycomb a plain 30000 ms delay posts HeartrateFinalResultRunnable; newer
        // versions animate from 0 to the root view's width over the same 30000 ms, so mRootView
        // must already be laid out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            new Handler().postDelayed(new HeartrateFinalResultRunnable(this), 30000);
        } else {
            mAnimator = ValueAnimator.ofInt(0, mRootView.getWidth());
            mAnimator.addUpdateListener(new ArcWidthAnimatorListener(this));
            mAnimator.setDuration(30000);
            mAnimator.start();
        }

        // The preview reports back to this fragment and is added to the layout before the camera
        // opens.
        this.mPreview = new PreviewView(getActivity(), this, this.mIsFingerMode, this.mFaceRegion);
        this.mPreview.setEnableTorch(this.mIsFingerMode);
        this.mPreview.setRunning(!this.isRunning);
        this.mPreview.setMixMode(false);

        this.cameraLayout.addView(mPreview);
        try {
            this.mCamera = Camera.open(value.intValue());
            this.cameraCurrentlyLocked = value.intValue();
        } catch (Exception e) {
            return false;
        }
        if (mCamera == null) {
            return false;
        }

        if (!mPreview.setCamera(mCamera)) {
            return false;
        }

        mPreview.startPreviewCamera();

        mBpmText.setText("0");
        if (mIsFingerMode) {
            mModeTipsView.setText(getResources().getText(R.string.message_finger));
        } else {
            mModeTipsView.setText(getResources().getText(R.string.message_face));
        }

        return true;
    }

    /**
     * Removes the preview and stops the wave; the camera teardown ignores exceptions so mCamera is
     * always reset to null for the next start.
     */
    final void stopCardio() {
        this.cameraLayout.removeView(this.mPreview);
        waveView.stopAnim();

        if (mCamera != null) {
            try {
                this.mCamera.setPreviewCallbackWithBuffer(null);
                this.mCamera.stopPreview();
                this.mPreview.setCamera(null);
                this.mCamera.release();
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
    public void callbackUpdateFFTCurve(float[] points, int length) {
    }

    @Override
    public void callbackUpdateFinalHeartrate(int heartRate) {
    }

    /**
     * Returns at once when the fragment is detached, since the text and activity calls below need
     * an activity.
     */
    public void callbackUpdateFinalHeartrate222(int heartRate) {
        if (getActivity() == null) {
            return;
        }
        curHr = 0;
        heartRate = (int) (heartRate / 10);
        mBpmText.setText(heartRate + "");
        this.stopCardio();

        // Scores from the answer base and the rate: answer 1 with rate 70 gives 80 + 20 = 100,
        // compressed to (100 - 90) / 4 + 90 = 92; rate 100 gives 80 - 10 = 70; a rate of 50 or
        // below keeps the base.
        if (mAnswerID == 0) {
            mScore = 90;
        } else if (mAnswerID == 1) {
            mScore = 80;
        } else if (mAnswerID == 2) {
            mScore = 70;
        } else if (mAnswerID == 3) {
            mScore = 60;
        } else {
            mScore = 0;
        }
        // Rates above 90 subtract one point per bpm, so the score can go negative; only rates from
        // 51 to 90 add points.
        if (heartRate > 90) {
            mScore  -= (heartRate - 90);
        } else if (heartRate > 50) {
            mScore += (90 - heartRate);
            if (mScore > 90) {
                mScore = (mScore - 90) / 4 + 90;
            }
        }

        if (mCb != null) {
            this.mCb.addScore(3);
            this.mCb.syncResult(0, 0, "" + mScore);
        }
        // Only an exact score of 0 shows the failure text; any other score, negative ones
        // included, goes on to the optional result screen.
        if (mScore == 0) {
            mModeTipsView.setText(getResources().getString(R.string.kanya_failed));
        } else {
            if (mbShowResult) {
                Intent intent = new Intent("comm.cchong.measure.xinli.XinliKangyaResultActivity");
                intent.putExtra("value", mScore);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        // Re-enables the start view so another measurement can begin.
        startView.setEnabled(true);
    }


    /**
     * curHr keeps the raw value, while the text, wave and history get it divided by 10 (725 shows
     * 72).
     */
    @Override
    public void callbackUpdateHeartrate(int heartRate) // 实时心率
    {
        curHr = heartRate;
        heartRate = (int)(heartRate / 10);
        mBpmText.setText(heartRate+"");
        this.waveView.setFrequency(heartRate);
        mModeTipsView.setText(getResources().getString(R.string.phone_measuer_guide_1_other));
        mHeartRateArray.add(heartRate);
    }

    @Override
    public void callbackUpdateRealTimeCurve(float[] points, int length) {
        // 更新采集的实时图形
        cardioView.updateVisualizer(points);
    }

    /**
     * Stores the root view for startCardio's animator width, finds the views, forces face mode,
     * and gives the start view and every key-list child their click listeners.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRootView = rootView;
        this.mModeTipsView = ((TextView) findViewById(ViewIds.cardio_tv_mode_tips));
        this.mBpmText = ((TextView) findViewById(ViewIds.bmp_info));
        this.mFaceRegion = findViewById(ViewIds.face_region);
        this.cameraLayout = ((FrameLayout) findViewById(ViewIds.camera_layout_area));
        this.waveView = ((HeartWaveView) findViewById(ViewIds.cardio_wave));
        this.cardioView = ((CardioView) findViewById(ViewIds.cardio_wave2));
        this.mArcView = (View) findViewById(ViewIds.face_process_bar);
        this.mScrollViewContent = (View) findViewById(ViewIds.scroll_height_content);

        initFingerMode(false);

        startView = findViewById(ViewIds.yalizhishu_show_result);
        startView.setOnClickListener(new HeartrateStartClickListener(this));

        mKeyGroup = ((ViewGroup)findViewById(ViewIds.yalizhishu_keylist));
        int i = 0;
        // Attaches the shared key listener to each child and returns when the index reaches the
        // child count, which also ends initView.
        while (true) {
            if (i >= mKeyGroup.getChildCount()) {
                return;
            }
            mKeyGroup.getChildAt(i).setOnClickListener(keyClickListener);
            i++;
        }
    }

    ViewGroup mKeyGroup;

    /**
     * Created with the fragment, so it exists before initView attaches it to the keys.
     */
    private View.OnClickListener keyClickListener = new KeyGroupClickListener(this);
    View startView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(LayoutIds.fragment_heart_rate_face_widget, null);
    }

    /**
     * Leaving the screen always stops the camera and re-enables the start view.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopCardio();
        startView.setEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        view.invalidate();
    }

    public void setCb(ScoreResultListener cb) {
        this.mCb = cb;
    }

    public void setMbShowResult(boolean showResult) {
        this.mbShowResult = showResult;
    }

    private TextView mModeTipsView;
    private View mScrollViewContent;
    View mRootView;
}
