/*
 * Runs on the thread started by CameraSensor.stop, runs stopInternal, then clears inOperation so
 * another start or stop is accepted.
 */
package com.fennonex.cardioface.sensor;

final class CameraStopRunnable implements Runnable {
	final CameraSensor sensor;	
	
	CameraStopRunnable(CameraSensor activity) {
		super();
		sensor = activity;
	}

	@Override
	public final void run() {
		sensor.stopInternal();
		sensor.inOperation = false;
	}
}
