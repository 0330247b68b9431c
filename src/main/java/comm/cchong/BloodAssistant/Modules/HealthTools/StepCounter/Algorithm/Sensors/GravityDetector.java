/*
 * Estimates the gravity magnitude from accelerometer events in windows of 200 samples. After each
 * full window it averages the vector lengths and keeps the average only when the summed absolute
 * deviation, divided by ten, is below it. Until a window passes, gravity() returns the default
 * value, and reset restores that default and restarts the window.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.hardware.SensorEvent;

public final class GravityDetector implements SensorDataSink {
	private static final int POOL_SIZE = 200;

	private double[] mDataPool;
	private int mCurrentSize = 0;
	private double mGravity;

	public GravityDetector() {
		this.mDataPool = new double[POOL_SIZE];
		this.reset();
	}

	public final double gravity() {
		return this.mGravity;
	}

	public final void pushEvent(SensorEvent evt) {
		double grav = Math.sqrt(evt.values[0] * evt.values[0] + evt.values[1] * evt.values[1] + evt.values[2] * evt.values[2]);
		// mCurrentSize stays within 0..199 because it wraps to zero as soon as it reaches
		// POOL_SIZE.
		this.mDataPool[this.mCurrentSize] = grav;
		this.mCurrentSize++;
		if (this.mCurrentSize >= POOL_SIZE) {
			this.mCurrentSize = 0;

			double avg = 0.0;
			for (int i = 0; i < POOL_SIZE; i++) {
				avg += this.mDataPool[i];
			}

			avg = avg / POOL_SIZE;
			// Example: with an average of 9.8, the window is accepted while the deviations sum to
			// less than 98, which is a mean absolute deviation below 0.49 per sample.
			double derg = 0.0;
			for (int i = 0; i < POOL_SIZE; i++) {
				derg += Math.abs(this.mDataPool[i] - avg);
			}

			// Accept the average as gravity only when the samples are steady enough
			if (derg / 10.0 < avg) {
				this.mGravity = avg;
			}
		}

	}

	public final void reset() {
		this.mCurrentSize = 0;
		this.mGravity = SensorGravity.DEFAULT_GRAVITY;
	}
}
