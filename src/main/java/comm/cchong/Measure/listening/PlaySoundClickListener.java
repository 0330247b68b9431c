/*
 * On a play click, calls playSndByFrequency(false) at once, then uses PlaySoundRunnable to call
 * playSndByFrequency(true) after 100 ms.
 */
package comm.cchong.Measure.listening;

import android.os.Handler;
import android.view.View;

final class PlaySoundClickListener implements View.OnClickListener
{
	PlaySoundClickListener(final ListenMeasureFragment fragment) {
        this.fragment = fragment;
    }
    
	@Override
    public final void onClick(View view) 
    {
        this.fragment.playSndByFrequency(false);
        // A Handler created here binds to the current thread's Looper, which is the UI thread for
        // click callbacks.
        new Handler().postDelayed(new PlaySoundRunnable(this), 100L);
    }
    
    final ListenMeasureFragment fragment;
}
