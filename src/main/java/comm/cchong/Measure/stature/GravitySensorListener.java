/*
 * Pushes each sensor event into its own GravityDetector and writes a debug readout into the
 * fragment's mShengaoTxt: a gravity value, then the event's three raw values.
 */
package comm.cchong.Measure.stature;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors.GravityDetector;

/**继承于SensorEventListener*/
public final class GravitySensorListener implements SensorEventListener
{
    /** 重力加速度 */
    public GravityDetector mGravityDetector;

	public GravitySensorListener(StatureFragment fragment) {
		owner = fragment;
		mGravityDetector = new GravityDetector();
	}

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    @Override
    public final void onSensorChanged(SensorEvent event)
    {
        mGravityDetector.pushEvent(event);

         // The gravity figure comes from the detector held by the fragment's
         // mGravityDetectorListener. The four values are joined with "\r\n", one per line.
         owner.mShengaoTxt.setText(owner.mGravityDetectorListener.mGravityDetector.gravity()+"\r\n"+
         		event.values[0]+ "\r\n"+
         		event.values[1]+ "\r\n"+
         		event.values[2]);
        
    }

	final StatureFragment owner;
}
