/*
 * Feeds sound samples from messages into the wave view and shows its running wave count in
 * mBpmText.
 */
package comm.cchong.Measure.breatheRate;

import android.os.Handler;
import android.os.Message;

final class SoundWaveHandler extends Handler {
    final BreathRateSoundFragment fragment;

    SoundWaveHandler(BreathRateSoundFragment breathRateSoundFragment) {
        this.fragment = breathRateSoundFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // A message with what 0 carries one sample in arg1, and the count is rescanned over
            // all stored samples on every such message. Other codes are ignored.
            case 0:
                this.fragment.mWaveView.updateVisualizer((float) msg.arg1);
                this.fragment.mBpmText.setText("" + this.fragment.mWaveView.getWaveNumber());
                this.fragment.mBpmText.invalidate();
                return;
            default:
                return;
        }
    }
}
