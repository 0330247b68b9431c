/*
 * For message codes 0 and 1, runs the sensor's initSurfaceView on this handler's looper. Other
 * codes are ignored.
 */
package com.fennonex.cardioface.sensor;

import android.os.Handler;
import android.os.Message;

 final class SurfaceInitHandler extends Handler {
		final CameraSensor sensor;	
		
		SurfaceInitHandler(CameraSensor activity) {
			super();
			sensor = activity;
		}
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				sensor.initSurfaceView();
				break;
			case 1:
				sensor. initSurfaceView();
				break;
			default:
				break;
			}

		}

	}
