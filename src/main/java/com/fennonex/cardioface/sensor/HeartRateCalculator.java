/*
 * Keeps a rolling heart-rate average. Nine samples are gathered first, restarting whenever a
 * higher accuracy level appears; these seed a window, and later samples at that same level are
 * appended. The window keeps the newest 30 samples, and a zero sample clears all state.
 */
package com.fennonex.cardioface.sensor;

public final class HeartRateCalculator {

	private int mAccuracy = 0;
	private int[] mBuffer = new int[MIN_VALUES_FOR_KEY];
	private int mBufferIndex = 0;
	public static final int MAX_ACCURACY = 7;

	public static final int MIDDLE_ACCURACY = 0;

	private int mLastAccuracy = 0;
	public static final int MAX_VALUES_FOR_KEY = 30;
	public static final int MIN_VALUES_FOR_KEY = 9;
	private int[] mValues = new int[MAX_VALUES_FOR_KEY + 1];
	private int mValuesIndex = 0;

	public final void addValue(int avg, float badValuesSum) {
		if (avg == 0) {
			clearData();
		} else {
			// If badValuesSum lies in 0..1, this gives a level from 0 to 7. For example, 0.5 gives
			// Math.round(3.5) = 4.
			int accuracy = Math.round(MAX_ACCURACY * badValuesSum);
			// Only a rise in level restarts the seed buffer. Samples with a lower level are still
			// buffered.
			if (accuracy > 0 && accuracy > mAccuracy) {
				mAccuracy = accuracy;
				mBufferIndex = 0;
			}
			// On the call that finds the buffer full, its nine values become the window and the
			// level is fixed. Because mBufferIndex is now 10, this call's own sample then goes
			// through the append check below.
			if (mBufferIndex == MIN_VALUES_FOR_KEY) {
				for (int i = 0; i < mBufferIndex; i++) {
					mValues[i] = mBuffer[i];
				}
				mValuesIndex = mBufferIndex;
				mBufferIndex++;
				mLastAccuracy = mAccuracy;
			} else if (mBufferIndex < MIN_VALUES_FOR_KEY) {
				mBuffer[mBufferIndex] = avg;
				mBufferIndex++;
			}
			// After seeding, samples whose level differs from mLastAccuracy are dropped.
			if (mBufferIndex > MIN_VALUES_FOR_KEY && accuracy == mLastAccuracy) {
				mValues[mValuesIndex] = avg;
				mValuesIndex++;
				// mValues has 31 slots, so a 31st value fits before the shift drops the oldest and
				// brings the count back to 30.
				if (mValuesIndex > MAX_VALUES_FOR_KEY) {
					for (int y = 0; y < MAX_VALUES_FOR_KEY; y++) {
						mValues[y] = mValues[y + 1];
					}

					mValuesIndex--;
				}
			}
		}
	}

	public final void clearData() {
		mLastAccuracy = 0;
		mAccuracy = 0;
		mValuesIndex = 0;
		mBufferIndex = 0;
	}

	public final int getAverageBPM() {
		int result = 0;
		// mLastAccuracy becomes positive only at seeding, when mValuesIndex is at least 9, so the
		// divisor is nonzero. If all seed samples had level 0, the result stays 0.
		if (mLastAccuracy > 0) {
			int sum = 0;
			for (int i = 0; i < mValuesIndex; i++) {
				sum += mValues[i];
			}
			result = sum / mValuesIndex;
		}
		return result;
	}
}
