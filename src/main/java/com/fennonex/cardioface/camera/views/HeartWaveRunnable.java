/*
 * Each run calls the view's runAnim and, while isRunning holds, moves the wave offset forward and
 * requests a redraw.
 */
package com.fennonex.cardioface.camera.views;

final class HeartWaveRunnable implements Runnable {
    final HeartWaveView heartWaveView;
	    
    HeartWaveRunnable(HeartWaveView heartWaveView)
    {
    	this.heartWaveView = heartWaveView;
    }
	    
  public final void run()
  {
	  heartWaveView.runAnim();
    if (heartWaveView.isRunning)
    {
    	// For example, a 600-pixel bitmap at mFrequency 72 advances 600*72*25/60000 = 18.
    	heartWaveView.mOffset = heartWaveView.mOffset + heartWaveView.getBitmap().getWidth() * heartWaveView.mFrequency * 25 / 60000;
      heartWaveView.invalidate();
    }
  }
}
