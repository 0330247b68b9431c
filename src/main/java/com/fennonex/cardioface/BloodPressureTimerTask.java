/*
 * Timer tick for the blood-pressure fragment: it runs on the Timer's background thread and only
 * sends a message, so the view updates happen in the fragment's handler.
 */
package com.fennonex.cardioface;

import android.os.Message;

import java.util.TimerTask;

final class BloodPressureTimerTask extends TimerTask {
    final BloodPressureFragment fragment;

    BloodPressureTimerTask(final BloodPressureFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final Message message = new Message();
        // 1 is the only what value the handler acts on.
        message.what = 1;
        this.fragment.mHandler.sendMessage(message);
    }
}
