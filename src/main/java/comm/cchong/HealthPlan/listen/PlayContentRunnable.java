/*
 * The last link of the countdown chain: it walks four previous links back to the activity and
 * calls playContent.
 */
package comm.cchong.HealthPlan.listen;

final class PlayContentRunnable implements Runnable {
	final HideCountdownDelay	previous;
	PlayContentRunnable(final HideCountdownDelay $) {
		previous = $;
	}
	public final void run() {
		previous.previous.previous.previous.exerciseActivity.playContent();
	}		
}
