/*
 * Keeps the fragment's frequency in step with the frequency seek bar. The step listeners set
 * bUpdataOnly before moving the bar, and the next callback only clears that flag. Any other change
 * takes the progress as the frequency, raises it to minFrequency if it is lower, updates the text
 * and the sine wave, finds the band in freqValues and disables buttonAnswer2.
 */
package comm.cchong.Measure.listening;

import android.widget.SeekBar;

final class FrequencySeekListener implements SeekBar.OnSeekBarChangeListener {
    FrequencySeekListener(final ListenMeasureFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
    {
        // The flag is consumed by exactly one callback, whether fromUser is true or false.
        if (fragment.bUpdataOnly) 
        {
        	fragment.bUpdataOnly = false;
        } 
        else 
        {
        	fragment.frequency = progress;
            // Only the lower bound is clamped here.
            if (fragment.frequency < ListenMeasureFragment.minFrequency) 
            {
                fragment.frequency = ListenMeasureFragment.minFrequency;
            }
            
            fragment.textFrequency.setText(Integer.toString(fragment.frequency) + "Hz");
            fragment.mSinWave.setFrequency(fragment.frequency);
            // For example, progress 750 with freqValues[3]=500 and freqValues[4]=1000 sets counter
            // to 3. A value in no band keeps the previous counter.
            for (int i = 1; i < 25; i++) 
            {
                if (fragment.frequency >= fragment.freqValues[i] && fragment.frequency < fragment.freqValues[i + 1]) {
                	fragment.counter = i;
                }
                
                if (fragment.frequency == ListenMeasureFragment.maxFrequency) 
                {
                	fragment.counter = 25;
                }
            }
            
            fragment.buttonAnswer2.setEnabled(false);
        }
    }
    
    /**
     * Touch start and stop need no handling; every change arrives through onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
    
    final ListenMeasureFragment fragment;
}
