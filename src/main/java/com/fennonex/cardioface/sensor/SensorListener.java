package com.fennonex.cardioface.sensor;

/**
 * Receives sensor output. CameraSensor passes it to its HeartRateDetector and to the fixed-reading
 * tick handler.
 */
public interface SensorListener {
	/**
	 * Called whenever the sensor updates it values
	 */
	public void onSensorUpdate(int avg, int beat, int badValues, float badValuesSum);

	/**
	 * Sensor updates in periodic bases even if there is no values returned.
	 */
	public void onSensorTick();

	/**
	 * @param errorString
	 * The error string that can be dispalyed on the screen
	 */
	public void onSensorError(String errorString);
	
	
	public void onSensorMessage(int id);
	
	
	public void onSensorHideMessage();

}
