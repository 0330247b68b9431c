/*
 * Base class for frame consumers: subclasses take raw camera frames through pushData, reset
 * through clearData, and report to the shared listener.
 */
package com.fennonex.cardioface.sensor.detect;

import com.fennonex.cardioface.sensor.SensorListener;

public abstract class FrameProcessor {
	protected SensorListener callback;
	
	public abstract void pushData(final byte[] data, final int width, final int height);
	
	public abstract void clearData();
	
	public FrameProcessor(SensorListener callback) {
		this.callback = callback;
	}
}
