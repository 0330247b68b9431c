/*
 * Shows a blinking guide text for the smart-scale page. A Timer runs DeviceGuideTimerTask one
 * second after scheduling and then every three seconds. Each run posts a message to
 * DeviceGuideHandler, which toggles the text's visibility. initView starts a timer when the view
 * is created, onResume replaces it with a new timer and task, and onPause cancels it.
 */
package comm.cchong.Measure.stature;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

import java.util.Timer;
import java.util.TimerTask;

public class WeightDeviceFragment extends CCCheckFragment
{
    TextView mGuideView;
	View mRootView;

	/**
	 * Toggled by DeviceGuideHandler. It starts false while the text starts visible.
	 */
	boolean bShowGuide = false;
    // 指导计时器
    private Timer mTimer = null;
    private TimerTask task = new DeviceGuideTimerTask(this);
    /**
     * Created with the fragment, so it is bound to the looper of the constructing thread.
     */
    Handler handler = new DeviceGuideHandler(this);
    
    @Override
    protected void initView(View v) 
    {
    	mRootView = v;
        mGuideView = (TextView)(findViewById(R.id.guide_info2));        
        mGuideView.setVisibility(View.VISIBLE);
        mGuideView.setText("请打开体重计...");
		
		try
        {
            mTimer = new Timer();
            // Timer.schedule throws IllegalStateException for a cancelled timer or an
            // already-scheduled task. The exception is caught and ignored here and in onResume.
            mTimer.schedule(task, 1000, 3000);
        }
        catch (IllegalStateException illeagleEx)
        {
        	
        }
    }

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View main = inflater.inflate(R.layout.fragment_weight_devices, null);
        
        return main;
    }
	
	@Override
    public void onPause()
    {
        super.onPause();
        mTimer.cancel();
        mTimer = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        try
        {
            if (mTimer != null)
            {
                mTimer.cancel();
            }
            mTimer = new Timer();
            // A fresh task is needed because a TimerTask cannot be scheduled twice.
            task = new DeviceGuideTimerTask(this);
            mTimer.schedule(task, 1000, 3000);
        }
        catch (IllegalStateException illeagleEx)
        {
        	
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        view.invalidate();
    }
}
