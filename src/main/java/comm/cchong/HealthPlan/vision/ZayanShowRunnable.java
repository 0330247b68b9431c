/*
 * Starts the activity's mAnimationHide on mBallCover, reaching the activity through the
 * ZayanShowListener that scheduled this runnable.
 */
package comm.cchong.HealthPlan.vision;

final class ZayanShowRunnable implements Runnable 
{

	ZayanShowRunnable(ZayanShowListener zayanShowListener) {
		parent=zayanShowListener;
	}

	final ZayanShowListener parent;
	
	@Override
	public final void run() {
		parent.activity.mBallCover.startAnimation(parent.activity.mAnimationHide);
	}
	
}
