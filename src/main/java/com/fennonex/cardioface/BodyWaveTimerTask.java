/*
 * Runs on the Timer's thread and only posts message 1 to the fragment's handler, so the arc
 * updates in BodyWaveHandler run on that handler's looper thread.
 */
package com.fennonex.cardioface;

import android.os.Message;

import java.util.TimerTask;

final class BodyWaveTimerTask extends TimerTask {
	final BodyWaveFragment fragment;

	BodyWaveTimerTask(BodyWaveFragment activity) {
		fragment = activity;
	}

	@Override
	public final void run() {
		Message message = new Message();
		message.what = 1;
		fragment.mHandler.sendMessage(message);
	}
}
