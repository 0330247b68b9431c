/*
 * Inflates the device-guide layout, sets its text to the pulse oximeter request, and runs a Timer
 * only between onResume and onPause.
 */
package comm.cchong.Measure.oxygen;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

import java.util.Timer;

/**
 * DEVICE tab: asks the user to switch on the pulse oximeter, the request blinking every 3 s while the tab is shown.
 */
public class OxygenMeasureDeviceFragment extends CCCheckFragment {
    /**
     * Package-visible so the GuideHandler and GuideTimerTask that are given this fragment can
     * reach these fields.
     */
    boolean bShowGuide = false;
    View mGuideView;
    View mRootView;
    Handler mHandler = new GuideHandler(this);
    private Timer mTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_measure_devices, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    protected void initView(View view) {
        mRootView = view;
        mGuideView = (View) findViewById(R.id.guide_info2);
        ((TextView) mGuideView).setText(R.string.cc_measure_device_guide_oxygen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh Timer is made each time, because a cancelled Timer rejects new tasks with
        // IllegalStateException.
        mTimer = new Timer();
        // First run comes 1000 ms after resume, then every 3000 ms: 1 s, 4 s, 7 s and so on.
        mTimer.schedule(new GuideTimerTask(this), 1000, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops further runs while the tab is not shown.
        mTimer.cancel();
    }
}
