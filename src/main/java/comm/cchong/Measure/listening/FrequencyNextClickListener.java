/*
 * Moves the test to the next preset band. Below 25 it increments counter and takes
 * freqValues[counter] as the frequency, then updates the text, the sine wave and the seek bar. At
 * 25 the click does nothing.
 */
package comm.cchong.Measure.listening;

import android.view.View;

final class FrequencyNextClickListener implements View.OnClickListener {
    FrequencyNextClickListener(final ListenMeasureFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        if (fragment.counter < 25) {
        	fragment.counter++;
        	fragment.frequency = fragment.freqValues[fragment.counter];
            fragment.textFrequency.setText(Integer.toString(fragment.frequency) + "Hz");
            fragment.mSinWave.setFrequency(fragment.frequency);
            // Must be set before setProgress so the seek listener does not reinterpret the change.
            fragment.bUpdataOnly = true;
            fragment.seekBarFrequency.setProgress(fragment.frequency);
            fragment.buttonAnswer2.setEnabled(false);
        return;
    }
    }
    
    final ListenMeasureFragment fragment;
}
