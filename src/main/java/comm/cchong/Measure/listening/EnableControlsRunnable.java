/*
 * Puts ListenMeasureFragment back into a usable state. It enables the play, next, commit,
 * back/forward and both seek controls, sets the guide text to the click-next-and-play string and
 * stops the sine wave. Any exception is printed and swallowed, including the IllegalStateException
 * getResources throws on a fragment that is no longer attached.
 */
package comm.cchong.Measure.listening;

import comm.cchong.BreathRatePro.R;

final class EnableControlsRunnable implements Runnable
{
	EnableControlsRunnable(final ListenMeasureFragment fragment) 
	{
        this.fragment = fragment;
    }
    
	@Override
	public final void run() 
	{
		try
		{
			this.fragment.buttonPlay.setEnabled(true);
			this.fragment.buttonNext.setEnabled(true);
			this.fragment.mBtnCommit.setEnabled(true);
			this.fragment.mGuideTxt.setText(this.fragment.getResources().getString(R.string.cc_measure_listen_click_next_and_play));
	        this.fragment.buttonBack.setEnabled(true);
	        this.fragment.buttonFback.setEnabled(true);
	        this.fragment.buttonForward.setEnabled(true);
	        this.fragment.buttonFforward.setEnabled(true);
	        this.fragment.seekBarFrequency.setEnabled(true);
	        this.fragment.seekBarVolume.setEnabled(true);
	        this.fragment.mSinWave.stopWave();
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
    }
    
    final ListenMeasureFragment fragment;
}
