/*
 * Contract for consumers of accelerometer events that can clear their state.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.hardware.SensorEvent;

public interface SensorDataSink {
	public void pushEvent(SensorEvent evt);
	
	public void reset();
}
