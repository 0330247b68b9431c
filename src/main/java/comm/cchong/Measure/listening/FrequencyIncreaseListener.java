/*
 * Raises the test frequency by a fine step: one tenth of the gap between the current band in
 * freqValues and the next one, or 100 Hz in the top band, 25. The result is capped at
 * maxFrequency. The band index is then recomputed, and the value is pushed to the text, the sine
 * wave and the seek bar.
 */
package comm.cchong.Measure.listening;

import android.view.View;

final class FrequencyIncreaseListener implements View.OnClickListener
{
	FrequencyIncreaseListener(final ListenMeasureFragment fragment) 
	{
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) 
    {
        int i = 0;
        // Counter 0, or a counter above 25, ignores the click. For example, freqValues[3]=500 and
        // freqValues[4]=1000 give a step of (1000-500)/10 = 50.
        if (fragment.counter < 25 && fragment.counter > 0) {
            i = (int)((fragment.freqValues[fragment.counter + 1] - fragment.freqValues[fragment.counter]) / 10);
        } else if (fragment.counter == 25) {
            i = 100;
        } else {
            return;
        }
        
        fragment.frequency += i;
        if (fragment.frequency > ListenMeasureFragment.maxFrequency) {
            fragment.frequency = ListenMeasureFragment.maxFrequency;
        }
        
        // Counter becomes the j for which freqValues[j] <= frequency < freqValues[j+1]. Hitting
        // maxFrequency exactly forces counter 25.
        for (int j = 1; j < 25; j++) {
            if (fragment.frequency >= fragment.freqValues[j] && fragment.frequency < fragment.freqValues[j + 1]) {
                fragment.counter = j;
            }
            if (fragment.frequency == ListenMeasureFragment.maxFrequency) {
                fragment.counter = 25;
            }
        }
        
        fragment.textFrequency.setText(Integer.toString(fragment.frequency) + "Hz");
        fragment.mSinWave.setFrequency(fragment.frequency);
        // Tells FrequencySeekListener to ignore the progress callback that setProgress triggers.
        fragment.bUpdataOnly = true;
        fragment.seekBarFrequency.setProgress(fragment.frequency);
        fragment.buttonAnswer2.setEnabled(false);
    }
    
    final ListenMeasureFragment fragment;
}
