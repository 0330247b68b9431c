/*
 * While the sensor's falseRun flag is set, each message sends a tick and a fixed update (avg 72,
 * badValuesSum 1) to the listener and requeues itself one second later.
 */
package com.fennonex.cardioface.sensor;

import android.os.Handler;
import android.os.Message;

final class FalseRunHandler extends Handler {
	final CameraSensor sensor;	
	
	FalseRunHandler(CameraSensor activity) {
		super();
		sensor = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (sensor.falseRun) {
			if (sensor.callback != null) {
				sensor. callback.onSensorTick();
				sensor. callback.onSensorUpdate(72, 0, 0, 1);
			}
			sensor. handler.sendEmptyMessageDelayed(0, 1000L);
		}
	}
}
