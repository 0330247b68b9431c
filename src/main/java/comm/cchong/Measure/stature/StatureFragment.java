/*
 * Measures altitude at two points, the phone on the ground and then on the head, from location
 * data, with a prompt chosen by getCurrentGuide. initView wires the views, registers an
 * accelerometer listener under a wake lock, asks for location updates with an altitude-capable
 * Criteria, adds a GPS status listener that plots satellites on mGPSMap and starts a guide timer.
 * updateLocationData writes the last known altitude into mGaodu1 or mGaodu2 depending on
 * mStepState, and a volume key press confirms the current point by setting mGPSDone. onPause and
 * onResume stop and restart location updates and the timer. onDestroyView unregisters the sensor
 * and releases the wake lock.
 */
package comm.cchong.Measure.stature;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.PowerWakeLock;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.AppContextHolder;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Widget.ArcView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

public class StatureFragment extends CCCheckFragment {
    private String TAG = "StatureFragment";

    /**
     * Assigned in initView; onPause and onResume check it for null before touching location
     * updates.
     */
    LocationManager mLocationManager = null;
    private Location mLocation = null;
    GravitySensorListener mGravityDetectorListener;
    TextView mJingduTxt;
    TextView mWeiduTxt;
    TextView mGaoduTxt;
    TextView mGaodu1;
    TextView mGaodu2;
    TextView mShengaoTxt;
    private PowerWakeLock mPwlForGravity;

    private Criteria mCriteria = null;
    TextView mGuideInfo;
    /**
     * True once a volume key confirmed a non-empty height for the current point. setStepState sets
     * it back to false whenever either height text is empty.
     */
    boolean mGPSDone;

    /**
     * Chooses the prompt in getCurrentGuide: 0, 1 and 2 each have a message, and any other value
     * gives an empty string.
     */
    int mGuideIdx = 0;
    /**
     * Null means no guide timer is running. initView and onResume create one only when this is
     * null, and onPause cancels it and clears it.
     */
    private Timer mTimer = null;
    private int mSatelliteNum;
    private FrameLayout mGPSMap;

    private ArrayList<GpsSatellite> numSatelliteList = new ArrayList<GpsSatellite>();
    private TextView mStep1;
    private TextView mStep2;
    private View mStepTop1;
    private View mStepTop2;
    private ImageView mStepImg1;
    private ImageView mStepImg2;

    private ProgressBar mProBar1;
    private ProgressBar mProBar2;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private ArcView mArcView1;
    private ArcView mArcView2;
    TextView mButton1;
    TextView mButton2;
    /**
     * Compared only with StepState.SetepState_GROUND, so any other value is treated as the head
     * point.
     */
    int mStepState;

    /**
     * Uses the application context from AppContextHolder because the fragment has no activity yet
     * while it is being constructed. The accelerometer is looked up here once and reused by every
     * startDetectGravity call.
     */
    public StatureFragment() {
        this.mPwlForGravity = new PowerWakeLock("startDetectGravity");
        this.mSensorManager = (SensorManager) AppContextHolder.context().getSystemService(Context.SENSOR_SERVICE);
        this.mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * A confirmed point (mGPSDone) overrides mGuideIdx and reports which height was captured.
     * Otherwise index 0 asks the user to turn on GPS and place the phone for the current step, 1
     * says the height is being fetched, and 2 says to press a volume key once a height appears.
     */
    final String getCurrentGuide() {
        String str;
        if (this.mGPSDone)
            if (this.mStepState == StepState.SetepState_GROUND)
                str = "已经获取脚底的高度";
            else
                str = "已经获取头顶的高度";
        else if (this.mGuideIdx == 0)
            if (this.mStepState == StepState.SetepState_GROUND)
                str = "请打开GPS,并把手机放在地上";
            else
                str = "请打开GPS,并把手机放在头顶";
        else if (this.mGuideIdx == 1)
            str = "正在获取高度信息";
        else if (this.mGuideIdx == 2)
            str = "如果已获得高度, 请按音量键确认";
        else
            str = "";
        return str;
    }

    /**
     * These listeners are created in field initializers with this, so they exist before the
     * constructor body and before any view is bound.
     */
    private View.OnClickListener mStep1Click = new GroundStepClickListener(this);
    private View.OnClickListener mStep2Click = new HeadStepClickListener(this);

    private final GpsStatus.Listener statusListener = new GpsStatusListener(this);

    /**
     * Ignores calls once the fragment is detached or without a status, and handles only satellite
     * status events. Each event clears the satellite list and the map, then redraws one 10x10 red
     * dot per satellite.
     */
    final void GetGPSStatus(int gpsEvent, GpsStatus gpsStatus) {
        if (getActivity() == null || gpsStatus == null) {
            return;
        }

        if (gpsEvent == GpsStatus.GPS_EVENT_SATELLITE_STATUS) { // 判断当前事件是否为卫星状态改变事件

            int maxSatellites = gpsStatus.getMaxSatellites();
            Iterator<GpsSatellite> iters = gpsStatus.getSatellites()
                    .iterator();
            numSatelliteList.clear();
            int count = 0;
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite gpsSatellite = iters.next();
                numSatelliteList.add(gpsSatellite);
                count++;
            }
            mSatelliteNum = numSatelliteList.size();
            mGPSMap.removeAllViews();
            for (int i = 0; i < mSatelliteNum; i++) {
                View v = new View(getActivity());
                v.setBackgroundResource(R.drawable.circle_red);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        10, 10);
                float azimuth1 = numSatelliteList.get(i)
                        .getAzimuth();
                float height1 = numSatelliteList.get(i)
                        .getElevation();
                // 按方位角和仰角把卫星画到以地图中心为圆心的圆上
                int halfWidth = mGPSMap.getWidth() / 2;
                int left1 = (int) (halfWidth * height1
                        * Math.sin(Math.PI * azimuth1 / 180) / 90);
                int top1 = (int) (halfWidth * height1
                        * Math.cos(Math.PI * azimuth1 / 180) / 90);
                params.leftMargin = halfWidth + left1;
                // Subtracting top1 flips the axis, since screen y grows downward: azimuth 0 and
                // elevation 90 give a topMargin of 0.
                params.topMargin = halfWidth - top1;
                mGPSMap.addView(v, i, params);
            }
        }
    }

    /**
     * Reports whether the GPS provider is enabled. When needToast is set it toasts the result in
     * both cases. It needs an attached activity to reach LocationManager.
     */
    private boolean gpsIsOpen(boolean needToast) {
        LocationManager locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);
        // 获取LocationManager服务

        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            if (needToast) {
                Toast.makeText(getActivity(), "未开启GPS", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (needToast) {
            Toast.makeText(getActivity(), "GPS已开启", Toast.LENGTH_SHORT)
                    .show();
        }
        return true;
    }

    /**
     * 当GPS位置发生改变时触发
     */
    private final LocationListener locationListener = new LocationUpdateListener(this);

    /**
     * stepState must be at least 1 and inside the bounds of StepStateOrdinalMap.stepOrdinals, or
     * the lookup throws. The mapped value 1 or 2 picks which progress bar shows and how the two
     * step labels and dots are drawn. Any other mapped value leaves those views unchanged.
     */
    final void setStepState(int stepState) {
        mStepState = stepState;

        switch (StepStateOrdinalMap.stepOrdinals[stepState - 1]) {
            case 1:
                mProBar1.setVisibility(View.VISIBLE);
                mProBar2.setVisibility(View.INVISIBLE);
                mStep1.setTextColor(getResources().getColor(
                        R.color.pedometer_red));
                mStep2.setTextColor(getResources().getColor(
                        R.color.text_gray_1));
                mStepImg1.setImageResource(R.drawable.dot_steps_finished);
                mStepImg2.setImageResource(R.drawable.dot_steps_current);
                break;
            case 2:
                mProBar2.setVisibility(View.VISIBLE);
                mProBar1.setVisibility(View.INVISIBLE);
                mStep2.setTextColor(getResources().getColor(
                        R.color.pedometer_red));
                mStep1.setTextColor(getResources().getColor(
                        R.color.text_gray_1));
                mStepImg2.setImageResource(R.drawable.dot_steps_finished);
                mStepImg1.setImageResource(R.drawable.dot_steps_current);
                break;
        }
        // Each point's arc is red while its height text is empty and gray once filled. An empty
        // height also clears mGPSDone, so the user must confirm again.
        String height = mGaodu1.getText().toString();
        if (height == null || height.isEmpty()) {
            mArcView1.setStrokeColor(getResources().getColor(
                    R.color.loading_red));
            this.mGPSDone = false;
        } else {
            mArcView1.setStrokeColor(getResources()
                    .getColor(R.color.text_gray_1));
        }
        String height2 = mGaodu2.getText().toString();
        if (height2 == null || height2.isEmpty()) {
            mArcView2.setStrokeColor(getResources().getColor(
                    R.color.loading_red));
            this.mGPSDone = false;
        } else {
            mArcView2.setStrokeColor(getResources()
                    .getColor(R.color.text_gray_1));
        }
    }

    /**
     * Holds a wake lock while sensing and keeps the new listener in mGravityDetectorListener,
     * which initView reads right after this call. stopDetectGravity undoes both.
     */
    private void startDetectGravity() {
        mPwlForGravity.acquireWakeLock(AppContextHolder.context());
        mGravityDetectorListener = new GravitySensorListener(this);
        // 100 is not one of the SENSOR_DELAY constants, so SensorManager reads it as a sampling
        // period in microseconds.
        mSensorManager.registerListener(mGravityDetectorListener, mSensor,
                100);
    }

    private void stopDetectGravity() {
        mSensorManager.unregisterListener(mGravityDetectorListener);
        mPwlForGravity.releaseWakeLock();
    }

    private GuideTimerTask task = new GuideTimerTask(this);
    Handler handler = new GuideHandler(this);

    /**
     * Runs only when GPS is enabled, and shows a toast either way. The last known fix from the
     * best enabled provider fills the latitude, longitude and altitude readouts. Its altitude goes
     * to mGaodu1 during the ground step and to mGaodu2 otherwise.
     */
    private void updateLocationData() {
        if (gpsIsOpen(true)) { // 开启了定位服务，则进行定位
            mLocation = mLocationManager
                    .getLastKnownLocation(mLocationManager
                            .getBestProvider(mCriteria, true));
            if (mLocation != null) {
                mWeiduTxt.setText("test-" + "维度:" + mLocation.getLatitude());
                mJingduTxt.setText("test-" + "经度:" + mLocation.getLongitude());
                mGaoduTxt.setText("test-" + "高度:" + mLocation.getAltitude());
                if (mStepState == StepState.SetepState_GROUND) {
                    mGaodu1.setText(mLocation.getAltitude() + "");
                } else {
                    mGaodu2.setText(mLocation.getAltitude() + "");
                }
            }
        }
    }


    @Override
    protected void initView(View v) {
        super.initView(v);
        mJingduTxt = (TextView) findViewById(R.id.jingdu);
        mWeiduTxt = (TextView) findViewById(R.id.weidu);
        mGaoduTxt = (TextView) findViewById(R.id.gaodu);
        mShengaoTxt = (TextView) findViewById(R.id.shengao);
        mGuideInfo = (TextView) findViewById(R.id.guide_info);
        mProBar1 = (ProgressBar) findViewById(R.id.location_1_loading);
        mProBar2 = (ProgressBar) findViewById(R.id.location_2_loading);
        mArcView1 = (ArcView) findViewById(R.id.location_1_loaded);
        mArcView2 = (ArcView) findViewById(R.id.location_2_loaded);
        mGaodu1 = (TextView) findViewById(R.id.location_1_gaodu);
        mGaodu2 = (TextView) findViewById(R.id.location_2_gaodu);
        mStep1 = (TextView) findViewById(R.id.gaodu_step_1);
        mStepTop1 = (View) findViewById(R.id.gaodu_step_1_top);
        mStep2 = (TextView) findViewById(R.id.gaodu_step_2);
        mStepTop2 = (View) findViewById(R.id.gaodu_step_2_top);
        mStepImg1 = (ImageView) findViewById(R.id.gaodu_step_1_dot);
        mStepImg2 = (ImageView) findViewById(R.id.gaodu_step_2_dot);
        mButton1 = (TextView) findViewById(R.id.gaodu1_button);
        mButton2 = (TextView) findViewById(R.id.gaodu2_button);
        this.mGPSMap = ((FrameLayout) findViewById(R.id.gps_map));

        mStep1.setOnClickListener(mStep1Click);
        mStepTop1.setOnClickListener(mStep1Click);
        mStep2.setOnClickListener(mStep2Click);
        mStepTop2.setOnClickListener(mStep2Click);
        // Must run before the next line, which reads mGravityDetectorListener; that listener is
        // created inside startDetectGravity.
        startDetectGravity();
        mShengaoTxt.setText(mGravityDetectorListener.mGravityDetector.gravity()
                + "");
        mButton1.setOnClickListener(new Height1ClickListener(this));

        mButton2.setOnClickListener(new Height2ClickListener(this));
        mLocationManager = ((LocationManager) getActivity().getSystemService(
                Context.LOCATION_SERVICE));
        mCriteria = new Criteria();
        // The constants are ACCURACY_FINE, POWER_HIGH and ACCURACY_HIGH for vertical accuracy, and
        // altitude is required, so getBestProvider favors a provider that can report height.
        mCriteria.setAccuracy(1);
        mCriteria.setAltitudeRequired(true);
        mCriteria.setBearingRequired(false);
        mCriteria.setCostAllowed(true);
        mCriteria.setPowerRequirement(3);
        mCriteria.setVerticalAccuracy(3);

        // A minimum time of 0 ms and distance of 0 m ask for every update the provider produces.
        mLocationManager.requestLocationUpdates(mLocationManager
                .getBestProvider(mCriteria, true), 0L, 0.0F, locationListener);
        try {
            mLocationManager.addGpsStatusListener(statusListener);
        } catch (UnsupportedOperationException e) {
            // Android 12 on refuses GpsStatus: no satellite map, the altitude still comes
        }
        // Fills the readouts from the last known fix at once instead of waiting for the first
        // update.
        updateLocationData();
        // Every visit starts at the ground step; this also colors both arcs from whatever the
        // height texts hold.
        setStepState(StepState.SetepState_GROUND);

        // On first display initView runs before onResume, so this null check keeps the second call
        // from starting another timer.
        if (mTimer == null) {
            try {
                mTimer = new Timer();
                // 已被取消的任务不能再次调度，每次新建
                task = new GuideTimerTask(this);
                // The first guide tick comes after 1 s, then one every 3 s.
                mTimer.schedule(task, 1000L, 3000L);
            } catch (IllegalStateException e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null root ignores the container's layout parameters. The view from
        // super.onCreateView is not used.
        return inflater.inflate(R.layout.fragment_stature_measure, null);
    }

    /**
     * Volume down (25) and volume up (24) confirm the current point when its height text is
     * non-empty. For example, in the ground step with mGaodu1 showing "52.0", mGPSDone becomes
     * true and the prompt reports the captured height. Both keys return true even when no height
     * is there yet; other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == 25 || keyCode == 24) {
            if (this.mStepState == StepState.SetepState_GROUND) {
                String height = this.mGaodu1.getText().toString();
                if (height != null && !height.isEmpty()) {
                    this.mGPSDone = true;
                }
                flag = true;
            } else {
                String height = this.mGaodu2.getText().toString();
                if (height != null && !height.isEmpty()) {
                    this.mGPSDone = true;
                }
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop while paused; onResume registers the same listener again.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListener);
        }
        // A cancelled Timer cannot schedule again, so the field is cleared and onResume builds a
        // new timer.
        mTimer.cancel();
        mTimer = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 继续注册位置监听
        if (mLocationManager != null) {
            // Registering the same listener again replaces its earlier request instead of adding a
            // second one.
            mLocationManager.requestLocationUpdates(mLocationManager
                    .getBestProvider(mCriteria, true), 0L, 0.0F,
                    locationListener);
        }
        if (mTimer == null) {
            try {
                mTimer = new Timer();
                // 已被取消的任务不能再次调度，每次新建
                task = new GuideTimerTask(this);
                mTimer.schedule(task, 1000L, 3000L);
            } catch (IllegalStateException e) {
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Pairs with startDetectGravity in initView: the sensor listener is removed and the wake
        // lock released before the view goes away.
        stopDetectGravity();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // initView runs here because the views it looks up exist only after onCreateView has
        // returned the inflated layout.
        initView(v);
        v.invalidate();
    }
}
