/*
 * Bridges the jni_cccamera native library to a CardioCallback listener. Loading this class loads
 * the library in its static block, and the native methods take video frames, setup values, preview
 * frequency and mode flags. Each callback method forwards its arguments unchanged to the listener
 * set by setUpdateListener.
 */
package com.fennonex.cardioface;

import com.fennonex.cardioface.callback.CardioCallback;

public class XinjingLib implements com.fennonex.cardioface.callback.CardioCallback{
	private CardioCallback mUpdateListener;
	private boolean mInitialized;
	public void setUpdateListener(CardioCallback listener) {
		mUpdateListener = listener;
	}
	
	public void init() {
		
	}
	
	@Override
	public void callbackRunningStatusChanged(boolean isRunning, boolean three) {
		// With no listener set, the event is dropped silently; this check repeats in every
		// forwarding method.
		if (mUpdateListener != null) {
			mUpdateListener.callbackRunningStatusChanged(isRunning, three);
		}
	}

	@Override
	public void callbackUpdateFFTCurve(float[] queue, int top) {
		if (mUpdateListener != null) {
			mUpdateListener.callbackUpdateFFTCurve(queue, top);
		}
	}

	@Override
	public void callbackUpdateFinalHeartrate(int rate) {
		if (mUpdateListener != null) {
			mUpdateListener.callbackUpdateFinalHeartrate(rate);
		}
	}

	@Override
	public void callbackUpdateHeartrate(int rate) {
		if (mUpdateListener != null) {
			mUpdateListener.callbackUpdateHeartrate(rate);
		}
	}

	@Override
	public void callbackUpdateRealTimeCurve(float[] queue, int top) {
		if (mUpdateListener != null) {
			mUpdateListener.callbackUpdateRealTimeCurve(queue, top);
		}
	}
	
    public native void handleVideoFrame(byte[] src);

    public native void handlerInitialize(int veryimpt,int willinset,int winsize,int fpsset,int NIR);
    
    public native void handlerUpdatePreviewFreq(float freq);
    
    public native int setIsFingerMode(int isFingerMode);
    
    public native int setIsMixMode(int isMixMode);
    
    public native int setIsRunning(int isRunning);
    
    /**
     * System.loadLibrary throws UnsatisfiedLinkError if the library cannot be found, which makes
     * initialization of this class fail.
     */
    static
    {
        System.loadLibrary("jni_cccamera");
    }

	public boolean isInitialized() {
		return mInitialized;
	}

	/**
	 * mInitialized is only stored and read here; no method of this class sets it on its own.
	 */
	public void setInitialized(boolean initialized) {
		this.mInitialized = initialized;
	}
}
