/*
 * Carries measurement events to the screen: running state with an error flag, live and FFT curve
 * data, the live heart rate and the final heart rate.
 */
package com.fennonex.cardioface.callback;

public interface CardioCallback {
	
	public void callbackRunningStatusChanged(boolean status, boolean isError);
	public void callbackUpdateRealTimeCurve(float[] mAvgValueBuffer, int dataRemain);
	public void callbackUpdateFFTCurve(float[] mElements, int length);
	public void callbackUpdateHeartrate(int rate);
	public void callbackUpdateFinalHeartrate(int i);
}
