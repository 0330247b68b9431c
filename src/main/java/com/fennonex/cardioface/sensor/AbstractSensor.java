package com.fennonex.cardioface.sensor;

import android.content.Context;

/**
 * Base for sensors. ctx and callback are kept as passed in, and subclasses report their readings
 * through callback.
 */
public abstract class AbstractSensor {

	private int osVersion;
	protected Context ctx;
	protected SensorListener callback;

	/**
	 * Default constructor
	 * 
	 * @param ctx
	 *            context to be used by the sensor
	 * @param callback
	 *            the callback for the selected sensor
	 */
	public AbstractSensor(Context ctx, SensorListener callback) {
		super();
		this.ctx = ctx;
		this.callback = callback;
	}

	/**
	 * starts the sensor
	 */
	public abstract boolean start();

	/**
	 * checks if the sensor is running or not
	 */
	public abstract boolean isRunning();

	/**
	 * to stop the sensor
	 */
	public abstract boolean stop();

}
