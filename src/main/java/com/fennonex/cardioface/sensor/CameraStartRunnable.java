/*
 * Runs on the thread started by CameraSensor.start, opens the camera, then clears inOperation so
 * start or stop can run again.
 */
package com.fennonex.cardioface.sensor;

final class CameraStartRunnable implements Runnable {
	final CameraSensor sensor;	
	
	CameraStartRunnable(CameraSensor activity) {
		super();
		sensor = activity;
	}

	@Override
	public final void run() {
		sensor.startInternal(false, false);
		sensor.inOperation = false;
	}
}
