/*
 * Delayed second half of a play click. It reaches the fragment through the click listener that
 * posted it and calls playSndByFrequency(true).
 */
package comm.cchong.Measure.listening;

final class PlaySoundRunnable implements Runnable
{
	PlaySoundRunnable(final PlaySoundClickListener clickListener) 
	{
        this.clickListener = clickListener;
    }
    
	@Override
	public final void run() 
	{
        this.clickListener.fragment.playSndByFrequency(true);
    }
    
    final PlaySoundClickListener clickListener;
}
