/*
 * Fades the welcome ad view in, from fully transparent to opaque over 2000 ms, and makes it
 * visible.
 */
package comm.cchong.MainPage;

import android.view.View;
import android.view.animation.AlphaAnimation;

final class WelcomeFadeInRunnable implements Runnable {

	final WelcomeActivity activity;

	WelcomeFadeInRunnable(WelcomeActivity welcomeActivity) {
		activity = welcomeActivity;
	}

	public final void run() {
		AlphaAnimation localAlphaAnimation2 = new AlphaAnimation(0.0F, 1.0F);
		localAlphaAnimation2.setDuration(2000L);

		activity.mAdView.startAnimation(localAlphaAnimation2);
	
		// Visibility is set right after the animation starts, so the view appears through the fade
		// rather than at full opacity.
		activity.mAdView.setVisibility(View.VISIBLE);
	}

}
