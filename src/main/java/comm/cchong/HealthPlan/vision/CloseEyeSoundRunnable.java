/*
 * Plays sound ID 1 from the activity's soundPool at full left and right volume, lowest priority,
 * no loop and normal rate, then starts mAnimationHide on mBallCover.
 */
package comm.cchong.HealthPlan.vision;

final class CloseEyeSoundRunnable implements Runnable 
{

	CloseEyeSoundRunnable(CloseEyeShowListener closeEyeShowListener) {
		parent=closeEyeShowListener;
	}

	final CloseEyeShowListener parent;
	
	@Override
	public final void run() {
		parent.activity.soundPool.play(1, 1, 1, 0, 0, 1);
		parent.activity.mBallCover.startAnimation(parent.activity.mAnimationHide);
	}
	
}
